// Stand-in for Epic Fight's PatchedRenderersEvent: Add builds and keeps each patched renderer.
package yesman.epicfight.api.client.forgeevent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public class PatchedRenderersEvent {
    public static final Map<EntityType<?>, Object> PATCHED_RENDERERS = new HashMap<>();

    public static class Add {
        private final EntityRendererProvider.Context context;

        public Add(EntityRendererProvider.Context context) { this.context = context; }
        public EntityRendererProvider.Context getContext() { return context; }

        public void addPatchedEntityRenderer(EntityType<?> entityType, Function<EntityType<?>, ?> provider) {
            PATCHED_RENDERERS.put(entityType, provider.apply(entityType));
        }
    }
}
