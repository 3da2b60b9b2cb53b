// Stand-in for Minecraft's Registries: the registry keys the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class Registries {
    public static final ResourceKey<Registry<DimensionType>> f_256787_ = ResourceKey.createRegistryKey("dimension_type");
    public static final ResourceKey<Registry<Level>> f_256858_ = ResourceKey.createRegistryKey("dimension");
    /**
     * Minecraft names this registry "dimension", as it does the key above, so there the two keys
     * are equal; here they differ.
     */
    public static final ResourceKey<Registry<LevelStem>> f_256862_ = ResourceKey.createRegistryKey("level_stem");
    public static final ResourceKey<Registry<NoiseGeneratorSettings>> f_256932_ = ResourceKey.createRegistryKey("worldgen/noise_settings");
    public static final ResourceKey<Registry<Biome>> f_256952_ = ResourceKey.createRegistryKey("worldgen/biome");
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = ResourceKey.createRegistryKey("worldgen/placed_feature");
    public static final ResourceKey<Registry<ConfiguredWorldCarver<?>>> f_257003_ = ResourceKey.createRegistryKey("worldgen/configured_carver");
}
