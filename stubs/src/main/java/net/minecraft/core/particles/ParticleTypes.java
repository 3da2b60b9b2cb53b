// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123783_ = new ParticleOptions() {
    };
    public static final ParticleOptions f_123811_ = new ParticleOptions() {
    };
}
