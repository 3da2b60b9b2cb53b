// Replacement for Avalon's AvalonAnimationUtils.
package com.merlin204.avalon.util;

import com.merlin204.avalon.epicfight.animations.AvalonAttackAnimation;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.types.AttackAnimation.JointColliderPair;

public class AvalonAnimationUtils {
    public static AvalonAttackAnimation.AvalonPhase createSimplePhase(int startFrame, int endFrame, int waitFrame, InteractionHand hand, JointColliderPair... colliders) {
        return new AvalonAttackAnimation.AvalonPhase(startFrame, endFrame, waitFrame, hand, colliders);
    }
}
