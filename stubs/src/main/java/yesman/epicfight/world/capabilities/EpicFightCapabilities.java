// Stand-in for Epic Fight's EpicFightCapabilities: the patch factories by entity type,
// applied when an entity is built (as Forge's capability attach would).
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EpicFightCapabilities {
    public static final Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> PATCHES = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static EntityPatch<?> attach(Entity entity) {
        Function<Entity, Supplier<EntityPatch<?>>> provider = PATCHES.get(entity.type);
        if (provider == null) return null;
        EntityPatch patch = provider.apply(entity).get();
        patch.onConstructed(entity);
        return patch;
    }

    /**
     * Unlike Epic Fight, which returns null for a null entity, this throws.
     */
    public static <T> T getEntityPatch(Entity entity, Class<T> type) { return type.isInstance(entity.patch) ? type.cast(entity.patch) : null; }
}
