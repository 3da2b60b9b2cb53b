// Stand-in for Epic Fight's ProjectilePatch.
package yesman.epicfight.world.capabilities.projectile;

import net.minecraft.world.entity.projectile.Projectile;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public abstract class ProjectilePatch<T extends Projectile> extends EntityPatch<T> {
    protected abstract void setMaxStrikes(T projectileEntity, int maxStrikes);
}
