// Stand-in for Epic Fight's LivingMotions: the motions the mod sets.
package yesman.epicfight.api.animation;

public enum LivingMotions {
    IDLE, WALK, CHASE, FALL, MOUNT, DEATH
}
