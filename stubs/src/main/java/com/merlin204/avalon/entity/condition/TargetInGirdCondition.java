// Replacement for Avalon's TargetInGirdCondition: whether the target lies in a rectangle of the entity's own
// frame, x to its left and z ahead. The first argument is not used by this replacement.
package com.merlin204.avalon.entity.condition;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class TargetInGirdCondition {
    private final Rectangle rectangle;

    public TargetInGirdCondition(boolean test, Rectangle rectangle) { this.rectangle = rectangle; }

    public boolean predicate(MobPatch<?> mobpatch) {
        if (mobpatch.getTarget() == null) return false;
        double[] local = toLocal(mobpatch.getOriginal(), mobpatch.getTarget());
        return local[0] >= Math.min(rectangle.x1(), rectangle.x2()) && local[0] <= Math.max(rectangle.x1(), rectangle.x2())
                && local[1] >= Math.min(rectangle.z1(), rectangle.z2()) && local[1] <= Math.max(rectangle.z1(), rectangle.z2());
    }

    /** The target's position as {x to the left, z ahead} of the entity. */
    public static double[] toLocal(Entity entity, Entity target) {
        Vec3 offset = target.m_20182_().m_82546_(entity.m_20182_());
        double yaw = Math.toRadians(entity.m_146908_());
        return new double[] {offset.f_82479_ * Math.cos(yaw) + offset.f_82481_ * Math.sin(yaw), -offset.f_82479_ * Math.sin(yaw) + offset.f_82481_ * Math.cos(yaw)};
    }

    /** Two opposite corners, (x1, z1) and (x2, z2). */
    public record Rectangle(double x1, double z1, double x2, double z2) {
    }
}
