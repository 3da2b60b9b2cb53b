/*
 * Gives tests one shared mod load plus helpers that build a fresh server, put a mob or player into
 * a level at a position, and compare vectors with a tolerance.
 */
package org.zalnevo.arachne;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.zalnevo.arachne.worldgen.ArachneWorldGenProvider;

/**
 * Loads the mod once through the stand-in loader, as a client (which holds the server side too),
 * and builds servers from the mod's datapack registries.
 */
public final class TestHost {
    /**
     * A static initializer runs once per JVM, so every test class shares this one load.
     */
    public static final ModLoader LOADER = load();

    private static ModLoader load() {
        try {
            return new ModLoader(ArachneMod.class, Dist.CLIENT);
        } catch (Exception e) {
            // Wrapping the checked exception lets it escape the static initializer; a failed load
            // then shows up as an ExceptionInInitializerError on first use.
            throw new IllegalStateException(e);
        }
    }

    public static MinecraftServer server() {
        // Each call builds a new server, so tests holding it in an instance field get a fresh
        // world for every test method.
        return new MinecraftServer(ArachneWorldGenProvider.BUILDER.build());
    }

    /**
     * A bare anonymous mob type with id test:mob, used only as an ordinary pushable, targetable
     * mob.
     */
    private static final EntityType<PathfinderMob> MOB = EntityType.Builder.<PathfinderMob>m_20704_((type, level) -> new PathfinderMob(type, level) {
    }, MobCategory.MISC).m_20712_("test:mob");

    public static PathfinderMob mob(Level level, Vec3 pos) {
        PathfinderMob mob = MOB.m_20615_(level);
        mob.m_146884_(pos);
        // Adding the mob to the level lets level ticks move it and lets other entities see it.
        level.m_7967_(mob);
        return mob;
    }

    public static ServerPlayer player(MinecraftServer server, ServerLevel level, Vec3 pos) {
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_146884_(pos);
        level.m_7967_(player);
        return player;
    }

    public static void assertPosition(double x, double y, double z, Vec3 actual) {
        // Each axis is compared separately within 1.0E-6, so small floating-point drift from tick
        // maths still passes.
        assertEquals(x, actual.f_82479_, 1.0E-6);
        assertEquals(y, actual.f_82480_, 1.0E-6);
        assertEquals(z, actual.f_82481_, 1.0E-6);
    }
}
