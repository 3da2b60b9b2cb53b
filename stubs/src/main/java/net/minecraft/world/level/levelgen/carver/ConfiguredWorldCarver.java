// Stand-in for Minecraft's ConfiguredWorldCarver: only a type for its registry.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<C> {
}
