// Replacement for Avalon's AvalonAnimatedAttackGoal: runs the combat behaviours while the mob has a living target.
package com.merlin204.avalon.entity.ai;

import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class AvalonAnimatedAttackGoal<T extends MobPatch<?>> extends Goal {
    private final T mobpatch;
    private final AvalonCombatBehaviors<T> combatBehaviors;

    public AvalonAnimatedAttackGoal(T mobpatch, AvalonCombatBehaviors<T> combatBehaviors) { this.mobpatch = mobpatch; this.combatBehaviors = combatBehaviors; }

    @Override
    public boolean m_8036_() { return mobpatch.getTarget() != null && mobpatch.getTarget().m_6084_(); }

    @Override
    public void m_8037_() { combatBehaviors.tick(); }
}
