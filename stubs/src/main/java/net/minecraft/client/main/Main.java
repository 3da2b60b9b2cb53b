// Stand-in for the game's start (not Minecraft's Main): loads the mod as a client with its integrated server, builds the
// server's levels from the mod's datapack registries, puts one player in the overworld, ticks the levels 20 times and prints
// what the mod registered, the levels and the items of Avalon's tab.
package net.minecraft.client.main;


import org.zalnevo.arachne.ArachneMod;
import org.zalnevo.arachne.worldgen.ArachneWorldGenProvider;

import com.merlin204.avalon.item.AvalonItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        new ModLoader(ArachneMod.class, Dist.CLIENT);
        Minecraft minecraft = new Minecraft();
        MinecraftServer server = new MinecraftServer(ArachneWorldGenProvider.BUILDER.build());
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        overworld.m_7967_(new ServerPlayer(server, overworld));
        minecraft.f_91074_ = new LocalPlayer(new Level(Level.f_46428_, true));
        for (int i = 0; i < 20; i++) server.tick();

        System.out.println("entity types " + ForgeRegistries.ENTITY_TYPES.entries.keySet());
        System.out.println("items " + ForgeRegistries.ITEMS.entries.keySet());
        System.out.println("sound events " + ForgeRegistries.SOUND_EVENTS.entries.keySet());
        System.out.println("levels " + server.levels.keySet().stream().map(ResourceKey::location).toList());
        System.out.println("avalon tab " + AvalonItems.DEFAULT_TAB.get().items.stream().map(ForgeRegistries.ITEMS::getKey).toList());
    }
}
