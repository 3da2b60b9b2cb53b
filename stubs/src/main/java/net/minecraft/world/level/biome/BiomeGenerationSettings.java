// Stand-in for Minecraft's BiomeGenerationSettings: features and carvers, none here.
package net.minecraft.world.level.biome;

import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public static class Builder {
        /**
         * Both getters are ignored, so no features or carvers can be added.
         */
        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {}
        public BiomeGenerationSettings m_255380_() { return new BiomeGenerationSettings(); }
    }
}
