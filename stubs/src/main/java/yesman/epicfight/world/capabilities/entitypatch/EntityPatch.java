// Stand-in for Epic Fight's EntityPatch: the entity it patches.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;

public abstract class EntityPatch<T extends Entity> {
    protected T original;

    public void onConstructed(T entityIn) { this.original = entityIn; }
    public void onJoinWorld() {}
    public void tick() {}
    public T getOriginal() { return original; }
}
