// Stand-in for Epic Fight's StaticAnimation: its events; no keyframes here.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.List;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class StaticAnimation {
    public final List<AnimationEvent> events = new ArrayList<>();

    public StaticAnimation(float transitionTime, boolean isRepeat, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature) {
    }

    /**
     * Always zero and an empty pose here, whereas Epic Fight reads both from the loaded animation
     * clip.
     */
    public float getTotalTime() { return 0.0F; }
    public Pose getRawPose(float time) { return new Pose(); }
}
