package org.zalnevo.arachne;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.zalnevo.arachne.worldgen.ArachneWorldGenProvider;

/**
 * Loads the mod once through the stand-in loader, as a client (which holds the server side too),
 * and builds servers from the mod's datapack registries.
 */
public final class TestHost {
    public static final ModLoader LOADER = load();

    private static ModLoader load() {
        try {
            return new ModLoader(ArachneMod.class, Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static MinecraftServer server() {
        return new MinecraftServer(ArachneWorldGenProvider.BUILDER.build());
    }

    public static ServerPlayer player(MinecraftServer server, ServerLevel level, Vec3 pos) {
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_146884_(pos);
        level.m_7967_(player);
        return player;
    }
}
