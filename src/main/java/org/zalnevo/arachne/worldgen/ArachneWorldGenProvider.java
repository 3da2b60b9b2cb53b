/*
 * Passes the nest's registry bootstraps to Forge's DatapackBuiltinEntriesProvider, which writes
 * their entries for the epicfight_arachne namespace when gatherData runs.
 */
package org.zalnevo.arachne.worldgen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;

public class ArachneWorldGenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * The stem bootstrap reads the other three registries by key, so all four are in this one
     * builder, with the stem added last.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256787_, ArachneDimensions::bootstrapType)
            .m_254916_(Registries.f_256932_, ArachneNoiseSettings::bootstrap)
            .m_254916_(Registries.f_256952_, ArachneBiomes::bootstrap)
            .m_254916_(Registries.f_256862_, ArachneDimensions::bootstrapStem);


    public ArachneWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, BUILDER, Set.of("epicfight_arachne"));
    }
}
