// Replacement for Avalon's AvalonEventUtils: animation events, frames at 60 a second.
package com.merlin204.avalon.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.property.AnimationEvent;

public class AvalonEventUtils {
    /** Turns toward the target by at most the degrees on each tick between the frames. */
    public static AnimationEvent rotateToTarget(int startFrame, int endFrame, float degrees) {
        return AnimationEvent.InPeriodEvent.create(startFrame / 60.0F, endFrame / 60.0F, (entityPatch, self, params) -> {
            if (entityPatch.getTarget() != null) entityPatch.rotateTo(entityPatch.getTarget(), degrees, false);
        }, AnimationEvent.Side.SERVER);
    }

    /** Moves toward the target at the speed on each tick between the frames, while it is farther than the distance. */
    public static AnimationEvent chaseToTarget(int startFrame, int endFrame, float speed, float distance) {
        return AnimationEvent.InPeriodEvent.create(startFrame / 60.0F, endFrame / 60.0F, (entityPatch, self, params) -> {
            Mob entity = entityPatch.getOriginal();
            LivingEntity target = entityPatch.getTarget();
            if (target != null && target.m_20270_(entity) > distance) {
                Vec3 direction = target.m_20182_().m_82546_(entity.m_20182_());
                entity.m_6478_(MoverType.SELF, new Vec3(direction.f_82479_, 0, direction.f_82481_).m_82541_().m_82490_(speed));
            }
        }, AnimationEvent.Side.SERVER);
    }

    /** A visual: at the frame, particles of the ground blocks within the radius, the offset ahead of the entity. */
    public static AnimationEvent simpleGroundSplit(int frame, double offset, double x, double y, double z, float radius, boolean flag) {
        return AnimationEvent.InTimeEvent.create(frame / 60.0F, (entityPatch, self, params) -> {
            Mob entity = entityPatch.getOriginal();
            double yaw = Math.toRadians(entity.m_146908_());
            for (int dx = (int) -radius; dx <= radius; dx++) {
                for (int dz = (int) -radius; dz <= radius; dz++) {
                    BlockPos ground = BlockPos.containing(entity.m_20182_().m_82520_(dx + x - Math.sin(yaw) * offset, y - 1, dz + z + Math.cos(yaw) * offset));
                    BlockState state = entity.m_9236_().m_8055_(ground);
                    if (dx * dx + dz * dz <= radius * radius && !state.m_60795_()) entity.m_9236_().m_7106_(new BlockParticleOption(state), ground.m_123341_(), ground.m_123342_() + 1, ground.m_123343_(), 0, 0, 0);
                }
            }
        }, AnimationEvent.Side.CLIENT);
    }
}
