// Stand-in for Minecraft's NoiseGeneratorSettings: m_238396_ is the all-air settings.
package net.minecraft.world.level.levelgen;

public class NoiseGeneratorSettings {
    public static NoiseGeneratorSettings m_238396_() { return new NoiseGeneratorSettings(); }
}
