// Stand-in for Minecraft's MinecraftServer: the overworld and a level for each LevelStem of the datapack registries.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer(HolderLookup.Provider registries) {
        // The overworld gets a null stem here, where in Minecraft each level is built from its
        // LevelStem.
        levels.put(Level.f_46428_, new ServerLevel(Level.f_46428_, null));
        registries.registries.getOrDefault(Registries.f_256862_, Map.of()).forEach((key, stem) -> {
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, key.location());
            levels.put(dimension, new ServerLevel(dimension, (LevelStem) stem));
        });
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public void tick() { levels.values().forEach(Level::tick); }
}
