// Replacement for Avalon's AvalonMovementAnimation: a looping movement animation holding its speed.
package com.merlin204.avalon.epicfight.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class AvalonMovementAnimation extends StaticAnimation {
    public final float speed;

    public AvalonMovementAnimation(float transitionTime, boolean isRepeat, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature, float speed) {
        super(transitionTime, isRepeat, accessor, armature);
        this.speed = speed;
    }
}
