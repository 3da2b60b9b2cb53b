/*
 * Defines the key and the data-generation bootstrap for the single nest biome.
 * ArachneWorldGenProvider's registry builder calls bootstrap, and the resulting Biome is written
 * as data. The stem bootstrap in ArachneDimensions looks this biome up by ARACHNE_NEST, so the key
 * must resolve in the same registry set.
 */
package org.zalnevo.arachne.worldgen;

import java.awt.Color;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ArachneBiomes {
    public static final ResourceKey<Biome> ARACHNE_NEST = register("arachne_nest");

    /**
     * Places the name under the epicfight_arachne namespace in Registries.f_256952_, the registry
     * the stem reads the biome from.
     */
    public static ResourceKey<Biome> register(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("epicfight_arachne", name));
    }

    public static void bootstrap(BootstapContext<Biome> context) {
        // Built straight from a fresh builder, so the biome's spawn settings have nothing added.
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // The generation settings get getters for two registries, but nothing is added to them
        // before they are built.
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));
        context.m_255272_(ARACHNE_NEST, new Biome.BiomeBuilder()
                .m_264558_(false)
                .m_47611_(0.0f)
                .m_47609_(2.0F)
                .m_47601_(biomeBuilder.m_255380_())
                .m_47605_(spawnBuilder.m_48381_()).m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48034_(9109504)
                        .m_48037_(9109504)
                        .m_48019_(new Color(51,11,48).getRGB())
                        .m_48040_(new Color(139,0,139).getRGB())
                        .m_48029_(new AmbientParticleSettings(ParticleTypes.f_123783_, 0.00328F)).m_48023_(SoundEvents.f_12431_).m_48027_(new AmbientMoodSettings(SoundEvents.f_12484_, 0, 0, 0))
                        .m_48025_(new AmbientAdditionsSettings(SoundEvents.f_12378_, 0.0))
                        .m_48021_(Musics.m_263184_(SoundEvents.f_12157_))
                        .m_48018_()).m_47592_());
    }


}
