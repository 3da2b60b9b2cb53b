/*
 * Exercises the mod's harp and egg items by calling them through the use helper with a
 * ServerPlayer built by TestHost. For each item it checks which level the player ends in, where it
 * stands, and which entities appear. Other tests compare item tooltips against the en_us language
 * file. Another checks that the nest's biome, dimension type, noise settings and level stem come
 * out of ArachneWorldGenProvider.BUILDER as linked objects. The server and both levels are fields
 * read from TestHost.server(), so each assertSame on a player's level checks identity against
 * those same objects.
 */
package org.zalnevo.arachne.item;

import static org.junit.jupiter.api.Assertions.*;
import static org.zalnevo.arachne.TestHost.assertPosition;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.zalnevo.arachne.TestHost;
import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.entity.ArachneEntity;
import org.zalnevo.arachne.entity.venom.VenomProjectile;
import org.zalnevo.arachne.worldgen.ArachneBiomes;
import org.zalnevo.arachne.worldgen.ArachneDimensions;
import org.zalnevo.arachne.worldgen.ArachneNoiseSettings;
import org.zalnevo.arachne.worldgen.ArachneWorldGenProvider;

class ArachneItemsTest {
    private final MinecraftServer server = TestHost.server();
    private final ServerLevel overworld = server.m_129880_(Level.f_46428_);
    private final ServerLevel nest = server.m_129880_(ArachneDimensions.ARACHNE_NEST_LEVEL_KEY);

    @Test
    void harpTakesThePlayerToTheNestAndThereSummonsTheArachne() {
        // The player starts in the overworld, so the first harp use teleports it. The player must
        // also leave the overworld's entity list, not only gain the nest as its level.
        ServerPlayer player = TestHost.player(server, overworld, new Vec3(3, 64, 3));
        use(ArachneItems.ARACHNE_HARP.get(), overworld, player);
        assertSame(nest, player.m_9236_());
        assertTrue(nest.entities.contains(player) && !overworld.entities.contains(player));
        // The player lands on a block centre. 225.5 and 279.5 are the later summon point 225, 279
        // plus a half, at the same height 27.
        assertPosition(225.5, 27, 279.5, player.m_20182_());

        // Used again inside the nest, the harp summons rather than teleports.
        use(ArachneItems.ARACHNE_HARP.get(), nest, player);
        // The always-true filter counts dead bosses as well as living ones.
        List<ArachneEntity> bosses = nest.m_143280_(ArachneEntities.ARACHNE.get(), boss -> true);
        assertEquals(1, bosses.size());
        assertPosition(225, 27, 279, bosses.get(0).m_20182_());
    }

    @Test
    void harpSummonsNoSecondArachneWhileOneLives() {
        ServerPlayer player = TestHost.player(server, nest, new Vec3(0, 27, 0));
        use(ArachneItems.ARACHNE_HARP.get(), nest, player);
        // The second use while the first boss lives must add nothing.
        use(ArachneItems.ARACHNE_HARP.get(), nest, player);
        List<ArachneEntity> bosses = nest.m_143280_(ArachneEntities.ARACHNE.get(), boss -> true);
        assertEquals(1, bosses.size());

        // Zeroing health marks the boss dead, so the next harp use summons a second one. That
        // gives two in all, but only one that passes m_6084_.
        bosses.get(0).health = 0;
        use(ArachneItems.ARACHNE_HARP.get(), nest, player);
        assertEquals(2, nest.m_143280_(ArachneEntities.ARACHNE.get(), boss -> true).size());
        assertEquals(1, nest.m_143280_(ArachneEntities.ARACHNE.get(), ArachneEntity::m_6084_).size());
    }

    @Test
    void eggThrowsVenomFromTheEyesAlongTheLook() {
        ServerPlayer player = TestHost.player(server, overworld, new Vec3(1, 70, -2));
        // Pairs of pitch and yaw in degrees: looking level at yaw 0, then 30 degrees up at yaw
        // 135.
        for (float[] look : new float[][] {{0, 0}, {-30, 135}}) {
            player.xRot = look[0];
            player.yRot = look[1];
            use(ArachneItems.ARACHNE_EGG.get(), overworld, player);
            // Relies on the venom being appended last to the overworld's entity list.
            VenomProjectile venom = (VenomProjectile) overworld.entities.get(overworld.entities.size() - 1);
            assertSame(player, venom.m_19749_());
            Vec3 eyes = player.m_146892_();
            assertPosition(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_, venom.m_20182_());
            double pitch = Math.toRadians(look[0]), yaw = Math.toRadians(look[1]);
            // The expected velocity is the look vector times 3. For pitch -30 and yaw 135 that is
            // about (-1.84, 1.5, -1.84), since a negative pitch aims up.
            assertPosition(-Math.sin(yaw) * Math.cos(pitch) * 3, -Math.sin(pitch) * 3, Math.cos(yaw) * Math.cos(pitch) * 3, venom.m_20184_());
        }
    }

    @Test
    void eggInTheNestSendsThePlayerHome() {
        ServerPlayer player = TestHost.player(server, nest, new Vec3(0, 27, 0));
        player.xRot = 15;
        // With a respawn position set, the player arrives at that block's centre lifted 0.1. It
        // faces the respawn angle as yaw and keeps its own pitch.
        player.respawnPosition = new BlockPos(10, 70, -5);
        player.respawnAngle = 90;
        use(ArachneItems.ARACHNE_EGG.get(), nest, player);
        assertSame(overworld, player.m_9236_());
        assertPosition(10.5, 70.1, -4.5, player.m_20182_());
        assertEquals(90, player.yRot);
        assertEquals(15, player.xRot);

        // No respawn position: the shared spawn of the respawn dimension, or of the overworld.
        nest.sharedSpawn = new BlockPos(1, 2, 3);
        // A fresh player is needed, since the previous one now stands in the overworld.
        player = TestHost.player(server, nest, new Vec3(0, 27, 0));
        player.respawnDimension = ArachneDimensions.ARACHNE_NEST_LEVEL_KEY;
        use(ArachneItems.ARACHNE_EGG.get(), nest, player);
        assertSame(nest, player.m_9236_());
        // Shared spawn (1, 2, 3) gives 1.5, 2.1, 3.5, and the player stays in the nest.
        assertPosition(1.5, 2.1, 3.5, player.m_20182_());
        player.respawnDimension = null;
        // The player is still in the nest, so the nest is the right level to pass. With no respawn
        // dimension it goes to the overworld's shared spawn, which this test does not set, landing
        // at 0.5, 64.1, 0.5.
        use(ArachneItems.ARACHNE_EGG.get(), nest, player);
        assertSame(overworld, player.m_9236_());
        assertPosition(0.5, 64.1, 0.5, player.m_20182_());

        // A respawn dimension the server lacks: the overworld.
        player = TestHost.player(server, nest, new Vec3(0, 27, 0));
        player.respawnDimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("epicfight_arachne", "missing"));
        player.respawnPosition = new BlockPos(7, 80, 7);
        // The unknown dimension falls back to the overworld, yet the respawn position itself is
        // still used: 7, 80, 7 gives 7.5, 80.1, 7.5.
        use(ArachneItems.ARACHNE_EGG.get(), nest, player);
        assertSame(overworld, player.m_9236_());
        assertPosition(7.5, 80.1, 7.5, player.m_20182_());
    }

    @Test
    void tooltipsAreTranslatedLinesInOrderAndColour() throws Exception {
        // Colours are listed per line: one dark red line first, then gray. The harp has two lines
        // and the egg four.
        assertTooltip(ArachneItems.ARACHNE_HARP.get(), "arachne_harp", ChatFormatting.DARK_RED, ChatFormatting.GRAY);
        assertTooltip(ArachneItems.ARACHNE_EGG.get(), "arachne_egg", ChatFormatting.DARK_RED, ChatFormatting.GRAY, ChatFormatting.GRAY, ChatFormatting.GRAY);
    }

    @Test
    void nestIsBuiltFromTheProviderAndGathered() {
        // Builds the registries straight from the provider's builder, without going through the
        // server.
        HolderLookup.Provider registries = ArachneWorldGenProvider.BUILDER.build();
        Biome biome = (Biome) registries.registries.get(Registries.f_256952_).get(ArachneBiomes.ARACHNE_NEST);
        assertFalse(biome.hasPrecipitation);
        assertEquals(2.0F, biome.temperature);
        assertEquals(0.0F, biome.downfall);
        // Color(51, 11, 48).getRGB() includes full alpha, 0xFF330B30, so the fog colour must carry
        // the alpha byte too.
        assertEquals(new java.awt.Color(51, 11, 48).getRGB(), biome.specialEffects.fogColor);
        assertSame(SoundEvents.f_12157_, biome.specialEffects.backgroundMusic.event());
        DimensionType type = (DimensionType) registries.registries.get(Registries.f_256787_).get(ArachneDimensions.ARACHNE_NEST_DIM_TYPE);
        assertEquals(6000L, type.fixedTime().getAsLong());
        NoiseGeneratorSettings air = (NoiseGeneratorSettings) registries.registries.get(Registries.f_256932_).get(ArachneNoiseSettings.AIR);
        assertNotNull(air);
        LevelStem stem = (LevelStem) registries.registries.get(Registries.f_256862_).get(ArachneDimensions.ARACHNE_NEST_KEY);
        // These identity checks prove the stem refers to the very type, biome and noise settings
        // read above, not to equal copies.
        assertSame(type, stem.type().value());
        assertSame(biome, stem.generator().biomeSource().biome().value());
        assertSame(air, stem.generator().settings().value());

        // Runs data generation into target/data and expects the world-gen provider as its first
        // provider, holding the same builder.
        DataGenerator generator = TestHost.LOADER.runData(Path.of("target", "data"));
        ArachneWorldGenProvider provider = (ArachneWorldGenProvider) generator.providers.get(0);
        assertSame(ArachneWorldGenProvider.BUILDER, provider.datapackEntriesBuilder);
        // The server's nest level shows the same fixed time, tying the running level to these
        // entries.
        assertEquals(6000L, nest.stem.type().value().fixedTime().getAsLong());
    }

    /**
     * Checks that the item's name key exists in en_us.json. Each tooltip line must be a
     * MutableComponent whose text is that key plus .tip_ and a 1-based index, styled with the
     * matching given colour. For example, the egg's fourth line must be
     * item.epicfight_arachne.arachne_egg.tip_4 in GRAY.
     */
    private void assertTooltip(Item item, String name, ChatFormatting... colours) throws Exception {
        JsonObject lang;
        try (var in = getClass().getResourceAsStream("/assets/epicfight_arachne/lang/en_us.json")) {
            lang = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
        assertTrue(lang.has("item.epicfight_arachne." + name));
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(new ItemStack(item), overworld, tooltip, null);
        // Extra or missing tooltip lines fail here, before any line is inspected.
        assertEquals(colours.length, tooltip.size());
        for (int i = 0; i < colours.length; i++) {
            MutableComponent line = (MutableComponent) tooltip.get(i);
            assertEquals("item.epicfight_arachne." + name + ".tip_" + (i + 1), line.text);
            assertEquals(colours[i], line.style);
            // Every tip key must also exist in the language file; the key doubles as the failure
            // message.
            assertTrue(lang.has(line.text), line.text);
        }
    }

    /**
     * Always uses the main hand and ignores the returned result.
     */
    private static void use(Item item, Level level, ServerPlayer player) {
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
    }
}
