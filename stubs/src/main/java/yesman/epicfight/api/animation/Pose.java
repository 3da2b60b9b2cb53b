// Stand-in for Epic Fight's Pose: joint transforms, none here.
package yesman.epicfight.api.animation;

public class Pose {
}
