// Stand-in for Epic Fight's AttackAnimation: phases in frames; it lasts until its last phase's wait frame.
package yesman.epicfight.api.animation.types;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.model.Armature;

public class AttackAnimation extends StaticAnimation {
    public final Phase[] phases;

    public AttackAnimation(float transitionTime, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature, Phase... phases) {
        super(transitionTime, false, accessor, armature);
        this.phases = phases;
    }

    @Override
    public float getTotalTime() { return phases[phases.length - 1].waitFrame / 60.0F; }

    public static class Phase {
        public final int startFrame;
        public final int endFrame;
        public final int waitFrame;
        public final InteractionHand hand;
        public final JointColliderPair[] colliders;

        public Phase(int startFrame, int endFrame, int waitFrame, InteractionHand hand, JointColliderPair... colliders) {
            this.startFrame = startFrame;
            this.endFrame = endFrame;
            this.waitFrame = waitFrame;
            this.hand = hand;
            this.colliders = colliders;
        }
    }

    public record JointColliderPair(Joint joint, MultiOBBCollider collider) {
        public static JointColliderPair of(Joint joint, MultiOBBCollider collider) { return new JointColliderPair(joint, collider); }
    }
}
