// Stand-in for Minecraft's WalkAnimationState: the walk speed of the last tick.
package net.minecraft.world.entity;

public class WalkAnimationState {
    public float speed;

    public float m_267731_() { return speed; }
}
