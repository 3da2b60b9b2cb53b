// Stand-in for Forge's DatapackBuiltinEntriesProvider: holds its builder; writes nothing here.
package net.minecraftforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    public final RegistrySetBuilder datapackEntriesBuilder;

    /**
     * Output, registries and mod ids are ignored, and nothing is written, unlike Forge.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) { this.datapackEntriesBuilder = datapackEntriesBuilder; }
}
