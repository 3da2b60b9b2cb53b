// Stand-in for Minecraft's RegistrySetBuilder: runs each bootstrap, in the order added, into one Provider.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Runnable> steps = new ArrayList<>();
    private HolderLookup.Provider provider;

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        steps.add(() -> {
            provider.registries.put(key, new LinkedHashMap<>());
            bootstrap.run(new BootstapContext<>(provider, key));
        });
        return this;
    }

    /**
     * Unlike Minecraft's build, this takes no registry access, so only registries added here can
     * be looked up.
     */
    public HolderLookup.Provider build() {
        provider = new HolderLookup.Provider();
        steps.forEach(Runnable::run);
        return provider;
    }

    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
