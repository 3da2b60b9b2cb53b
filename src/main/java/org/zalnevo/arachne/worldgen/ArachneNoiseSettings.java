package org.zalnevo.arachne.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class ArachneNoiseSettings {
    /**
     * Dimension data that refers to epicfight_arachne:air finds the settings through this exact
     * key.
     */
    public static final ResourceKey<NoiseGeneratorSettings> AIR = ResourceKey.m_135785_(Registries.f_256932_, ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "air"));

    public static void bootstrap(BootstapContext<NoiseGeneratorSettings> context) {
        // Vanilla's all-air settings: no block is ever placed, so the nest generates as empty space.
        context.m_255272_(AIR, NoiseGeneratorSettings.m_238396_());
    }
}
