// Replacement for Avalon's AvalonAttackAnimation: an attack animation holding the settings the mod gives it.
package com.merlin204.avalon.epicfight.animations;

import java.util.List;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class AvalonAttackAnimation extends AttackAnimation {
    public float moveScale = 1.0F;
    public boolean damageMiss;
    public boolean rawMove;
    public boolean shouldAutoRot = true;
    public int[] verticalMove;
    public int[] noGravity;

    public AvalonAttackAnimation(float transitionTime, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature, AvalonPhase... phases) {
        super(transitionTime, accessor, armature, phases);
    }

    public AvalonAttackAnimation setMoveScale(float moveScale) { this.moveScale = moveScale; return this; }
    public AvalonAttackAnimation damageMiss() { this.damageMiss = true; return this; }
    public AvalonAttackAnimation useRawMove() { this.rawMove = true; return this; }
    public AvalonAttackAnimation setShouldAutoRot(boolean shouldAutoRot) { this.shouldAutoRot = shouldAutoRot; return this; }

    public AvalonAttackAnimation useVerticalMove(int startFrame, int endFrame) {
        this.verticalMove = new int[] {startFrame, endFrame};
        return this;
    }

    public AvalonAttackAnimation noGravity(int startFrame, int endFrame) {
        this.noGravity = new int[] {startFrame, endFrame};
        return this;
    }

    public AvalonAttackAnimation addEvents(AnimationEvent... events) { this.events.addAll(List.of(events)); return this; }

    public static class AvalonPhase extends Phase {
        public AvalonPhase(int startFrame, int endFrame, int waitFrame, InteractionHand hand, JointColliderPair... colliders) {
            super(startFrame, endFrame, waitFrame, hand, colliders);
        }
    }
}
