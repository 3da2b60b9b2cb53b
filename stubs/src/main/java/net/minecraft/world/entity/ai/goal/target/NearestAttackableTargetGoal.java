// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within FOLLOW_RANGE.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    private final Class<T> targetType;

    /**
     * mustSee is ignored here, unlike Minecraft, which then requires line of sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.mob = mob; this.targetType = targetType; }

    /**
     * Always true, unlike Minecraft's random search interval.
     */
    @Override
    public boolean m_8036_() { return true; }

    @Override
    public void m_8037_() {
        double range = mob.getAttributeValue(Attributes.f_22277_);
        LivingEntity nearest = null;
        for (Entity entity : mob.m_9236_().entities) {
            if (targetType.isInstance(entity) && entity != mob && entity.m_6084_() && entity.m_20270_(mob) <= range
                    && (nearest == null || entity.m_20270_(mob) < nearest.m_20270_(mob))) {
                nearest = (LivingEntity) entity;
            }
        }
        mob.m_6710_(nearest);
    }
}
