/*
 * Holds the three keys for the nest (the level, its stem and its dimension type) and the two
 * bootstraps that create the type and the stem as data. The stem bootstrap looks up the type made
 * in bootstrapType, the ArachneBiomes biome and ArachneNoiseSettings.AIR by key, so all of them
 * must sit in the registry set that ArachneWorldGenProvider builds. The items test the player's
 * level against ARACHNE_NEST_LEVEL_KEY.
 */
package org.zalnevo.arachne.worldgen;

import java.util.OptionalLong;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class ArachneDimensions {
    /**
     * The level key and the stem key share the location epicfight_arachne:arachne_nest, and the
     * level created from the stem takes that location, which is how the items find it by
     * ARACHNE_NEST_LEVEL_KEY.
     */
    public static final ResourceKey<Level> ARACHNE_NEST_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "arachne_nest"));
    public static final ResourceKey<LevelStem> ARACHNE_NEST_KEY = ResourceKey.m_135785_(Registries.f_256862_, ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "arachne_nest"));
    /**
     * The type uses its own path, arachne_nest_type, in the dimension-type registry.
     */
    public static final ResourceKey<DimensionType> ARACHNE_NEST_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_, ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "arachne_nest_type"));

    public static void bootstrapType(BootstapContext<DimensionType> context) {
        // Arguments follow DimensionType's field order: fixed time 6000L, bed use off, respawn
        // anchors on, then min Y -64, height 320 and logical height 256. Min Y and height must be
        // multiples of 16, and -64 + 320 puts the top below Y 256.
        context.m_255272_(ARACHNE_NEST_DIM_TYPE, new DimensionType(
                OptionalLong.of(6000L),
                true,
                false,
                false,
                false,
                1,
                false,
                true,
                -64,
                320,
                256,
                BlockTags.f_13058_,
                BuiltinDimensionTypes.f_223542_,
                1,
                new DimensionType.MonsterSettings(false, false, ConstantInt.m_146483_(0), 0)
        ));
    }

    public static void bootstrapStem(BootstapContext<LevelStem> context) {
        HolderGetter<Biome> biomeRegistry = context.m_255420_(Registries.f_256952_);
        HolderGetter<DimensionType> dimTypes = context.m_255420_(Registries.f_256787_);
        HolderGetter<NoiseGeneratorSettings> noiseGenSettings = context.m_255420_(Registries.f_256932_);
        // FixedBiomeSource assigns the one nest biome to every position, and the noise generator
        // uses ArachneNoiseSettings.AIR.
        NoiseBasedChunkGenerator chunkGenerator = new NoiseBasedChunkGenerator(new FixedBiomeSource(biomeRegistry.m_255043_(ArachneBiomes.ARACHNE_NEST)), noiseGenSettings.m_255043_(ArachneNoiseSettings.AIR));
        // Pairs the type from bootstrapType with this generator; the server turns this stem into
        // the level at ARACHNE_NEST_LEVEL_KEY.
        LevelStem levelStem = new LevelStem(dimTypes.m_255043_(ARACHNE_NEST_DIM_TYPE), chunkGenerator);
        context.m_255272_(ARACHNE_NEST_KEY, levelStem);
    }

}
