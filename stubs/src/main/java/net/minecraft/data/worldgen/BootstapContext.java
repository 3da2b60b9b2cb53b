// Stand-in for Minecraft's BootstapContext: registers into, and looks up in, a RegistrySetBuilder's Provider.
package net.minecraft.data.worldgen;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class BootstapContext<T> {
    private final HolderLookup.Provider provider;
    private final ResourceKey<?> registry;

    public BootstapContext(HolderLookup.Provider provider, ResourceKey<?> registry) { this.provider = provider; this.registry = registry; }

    public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
        // A key registered twice silently keeps the last value here, where Minecraft's context
        // reports a duplicate registration.
        provider.registries.get(registry).put(key, value);
        return new Holder.Reference<>(key, value);
    }

    @SuppressWarnings("unchecked")
    public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registryKey) {
        return key -> {
            Object value = provider.registries.getOrDefault(registryKey, Map.of()).get(key);
            if (value == null) throw new IllegalStateException("Missing " + key);
            return new Holder.Reference<>(key, (S) value);
        };
    }
}
