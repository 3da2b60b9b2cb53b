// Stand-in for Epic Fight's EpicFightSharedConstants: one animator kind for both sides.
package yesman.epicfight.main;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class EpicFightSharedConstants {
    public static Animator getAnimator(MobPatch<?> entitypatch) { return new Animator(entitypatch); }
}
