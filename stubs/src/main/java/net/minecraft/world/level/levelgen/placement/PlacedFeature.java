// Stand-in for Minecraft's PlacedFeature: only a type for its registry.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
