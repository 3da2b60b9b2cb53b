// Stand-in for Minecraft's HolderLookup: Provider holds built registries, by registry key.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    class Provider {
        public final Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> registries = new LinkedHashMap<>();
    }
}
