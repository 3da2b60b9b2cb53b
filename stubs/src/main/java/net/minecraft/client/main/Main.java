// Stand-in for the game's start (not Minecraft's Main): loads the mod as a client with its integrated server, builds the
// server's levels from the mod's datapack registries, puts one player in the overworld, ticks the levels 20 times and prints
// what the mod registered, the levels and the items of Avalon's tab.
package net.minecraft.client.main;


import org.zalnevo.arachne.ArachneMod;
import org.zalnevo.arachne.worldgen.ArachneWorldGenProvider;

import com.merlin204.avalon.item.AvalonItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
    public static void main(String[] args) throws Exception {
        new ModLoader(ArachneMod.class, Dist.CLIENT);
        Minecraft minecraft = new Minecraft();
        MinecraftServer server = new MinecraftServer(ArachneWorldGenProvider.BUILDER.build());
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        overworld.m_7967_(new ServerPlayer(server, overworld));
        minecraft.f_91074_ = new LocalPlayer(new Level(Level.f_46428_, true));
        for (int i = 0; i < 20; i++) server.tick();

        print("entity type", ForgeRegistries.ENTITY_TYPES);
        print("item", ForgeRegistries.ITEMS);
        print("sound event", ForgeRegistries.SOUND_EVENTS);
        server.levels.keySet().forEach(key -> System.out.println("level " + key.location()));
        for (Item item : AvalonItems.DEFAULT_TAB.get().items) {
            System.out.println("avalon tab " + ForgeRegistries.ITEMS.getKey(item));
        }
    }

    private static void print(String kind, IForgeRegistry<?> registry) {
        for (ResourceLocation id : registry.entries.keySet()) {
            if (id.namespace().equals(ArachneMod.MOD_ID)) System.out.println(kind + " " + id);
        }
    }
}
