// Stand-in for Minecraft's ProjectileUtil: what the next move of a projectile hits.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The first accepted entity whose box the move crosses, else the first solid block on the move (sampled every 0.1), else a miss. */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Level level = projectile.m_9236_();
        Vec3 from = projectile.m_20182_(), motion = projectile.m_20184_(), to = from.m_82549_(motion);
        // Entities win even behind blocks; Minecraft's clips blocks first, then takes the nearest
        // entity.
        for (Entity entity : level.entities) {
            if (entity != projectile && filter.test(entity) && entity.getBoundingBox().crosses(from, to)) return new EntityHitResult(entity);
        }
        int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() / 0.1));
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(from.m_82549_(motion.m_82490_((double) i / steps)));
            if (!level.m_8055_(pos).m_60795_()) return new BlockHitResult(false, pos);
        }
        return new BlockHitResult(true, BlockPos.containing(to));
    }
}
