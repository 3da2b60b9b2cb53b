// Stand-in for Minecraft's ParticleOptions: a particle kind.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
