/*
 * Drives the Arachne boss through server and client levels: boss bar and players, damage cap,
 * pushing, music, targeting, the patch's animations and motions, the chase goal, attack chains and
 * the venom shot. Each test gets a new server and reads the nest level from it.
 */
package org.zalnevo.arachne.entity;

import static org.junit.jupiter.api.Assertions.*;
import static org.zalnevo.arachne.TestHost.assertPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.zalnevo.arachne.TestHost;
import org.zalnevo.arachne.client.gui.BossBar;
import org.zalnevo.arachne.client.sound.ArachneSounds;
import org.zalnevo.arachne.entity.ai.ArachneChaseGoal;
import org.zalnevo.arachne.entity.venom.VenomProjectile;
import org.zalnevo.arachne.epicfight.ArachneAnimations;
import org.zalnevo.arachne.network.PacketHandler;
import org.zalnevo.arachne.network.PacketRelay;
import org.zalnevo.arachne.network.packet.client.SyncBossBarPacket;
import org.zalnevo.arachne.worldgen.ArachneDimensions;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.damagesource.StunType;

class ArachneEntityTest {
    /**
     * A new server per test instance keeps entities and placed blocks from one test out of the
     * next.
     */
    private final MinecraftServer server = TestHost.server();
    private final ServerLevel nest = server.m_129880_(ArachneDimensions.ARACHNE_NEST_LEVEL_KEY);

    /**
     * Spawns the boss into the level so level ticks run it; the motion and chase tests skip this
     * so ticks cannot move the boss behind their backs.
     */
    private static ArachneEntity boss(Level level) {
        ArachneEntity boss = ArachneEntities.ARACHNE.get().m_20615_(level);
        level.m_7967_(boss);
        return boss;
    }

    @Test
    void bossBarShowsHealthAndReachesClients() {
        ArachneEntity boss = boss(nest);
        TestHost.player(server, nest, new Vec3(30, 0, 0));
        assertEquals(BossEvent.BossBarColor.PURPLE, boss.bossInfo.color);
        // Spawning alone must record the bar's UUID against the boss's entity id.
        assertEquals(boss.m_19879_(), BossBar.BOSSES.get(boss.bossInfo.m_18860_()));
        boss.health = 250;
        nest.tick();
        // 250 of the 1000 base health gives 0.25 once a tick has updated the bar.
        assertEquals(0.25F, boss.bossInfo.progress);

        UUID bar = UUID.randomUUID();
        // The packet's handler fills the same map as spawning, so bar to 42 must show up once the
        // send returns.
        PacketRelay.sendToAll(PacketHandler.INSTANCE, new SyncBossBarPacket(bar, 42));
        assertEquals(42, BossBar.BOSSES.get(bar));
        assertFalse(boss.m_6785_(1000));
        assertSame(SoundEvents.f_12434_, boss.m_7975_(new DamageSource()));
        assertSame(SoundEvents.f_12433_, boss.m_5592_());
        boss.m_7355_(BlockPos.containing(boss.m_20182_()), BlockState.SOLID);
        // One step on a solid block records exactly one sound in the level.
        assertEquals(List.of(SoundEvents.f_12435_), nest.sounds);
    }

    @Test
    void barHoldsThePlayersWhoSeeTheBoss() {
        ServerPlayer before = TestHost.player(server, nest, new Vec3(30, 0, 0));
        ArachneEntity boss = boss(nest);
        ServerPlayer after = TestHost.player(server, nest, new Vec3(-30, 0, 0));
        // Players are added in the order they joined, whether they arrived before or after the
        // boss.
        assertEquals(List.of(before, after), List.copyOf(boss.bossInfo.players));
        before.m_8999_(server.m_129880_(Level.f_46428_), 0, 64, 0, 0, 0);
        // Leaving the nest for another level takes a player off the bar.
        assertEquals(List.of(after), List.copyOf(boss.bossInfo.players));
    }

    @Test
    void oneHitTakesAtMostThirty() {
        ArachneEntity boss = boss(nest);
        boss.m_6469_(new DamageSource(), 45);
        // A hit of 45 is cut to 30, so 1000 drops to 970.
        assertEquals(970, boss.m_21223_());
        boss.m_6469_(new DamageSource(), 12);
        // 12 is under the cap and comes off whole: 970 − 12 = 958.
        assertEquals(958, boss.m_21223_());
    }

    @Test
    void bossPushesTouchingPlayersAndMobsAwayAndStaysPut() {
        ArachneEntity boss = boss(nest);
        ServerPlayer player = TestHost.player(server, nest, new Vec3(1, 0, 0));
        PathfinderMob mob = TestHost.mob(nest, new Vec3(0, 0, -2));
        AreaEffectCloud cloud = new AreaEffectCloud(nest, 0, 0, 1);
        nest.m_7967_(cloud);
        nest.tick();
        // The player at x = 1 is pushed 0.1 along +x, straight away from the boss at the origin.
        assertPosition(0.1, 0, 0, player.m_20184_());
        // The mob at z = −2 gets −0.1 on z, again directly away from the boss.
        assertPosition(0, 0, -0.1, mob.m_20184_());
        // The effect cloud is touching too but is not pushed, and the boss itself gets no push
        // back.
        for (Entity still : List.of(cloud, boss)) assertPosition(0, 0, 0, still.m_20184_());
        assertPosition(0, 0, 0, boss.m_20182_());
    }

    @Test
    void bossMusicPlaysOnTheClientUntilDeathOrRemoval() {
        Minecraft minecraft = new Minecraft();
        SoundManager sounds = minecraft.m_91106_();
        Level client = new Level(ArachneDimensions.ARACHNE_NEST_LEVEL_KEY, true);
        ArachneEntity boss = boss(client);
        client.tick();
        // Without a local player a tick starts no music.
        assertTrue(sounds.playing.isEmpty());

        minecraft.f_91074_ = new LocalPlayer(client);
        minecraft.m_91397_().currentMusic = SimpleSoundInstance.m_119745_(SoundEvents.f_12433_);
        sounds.m_120367_(minecraft.m_91397_().currentMusic);
        // After two ticks with a player present only one sound is playing, the boss music, so the
        // music already playing is not left running alongside it.
        client.tick();
        client.tick();
        assertEquals(1, sounds.playing.size());
        assertSame(ArachneSounds.BOSS_MUSIC.get(), ((SimpleSoundInstance) sounds.playing.iterator().next()).sound);
        boss.m_6667_(new DamageSource());
        // Death stops the music at once.
        assertTrue(sounds.playing.isEmpty());
        client.tick();
        // The boss is still in the level, so the next tick starts one sound again.
        assertEquals(1, sounds.playing.size());
        boss.m_146870_();
        client.tick();
        // Only removal from the level keeps the music off after the following tick.
        assertTrue(sounds.playing.isEmpty());
    }

    @Test
    void bossTargetsTheNearestPlayerAndStartsASeriesWhereItsFirstBehaviourHolds() {
        ArachneEntity boss = boss(nest);
        TestHost.player(server, nest, new Vec3(0, 0, 30));
        ServerPlayer near = TestHost.player(server, nest, new Vec3(5, 0, 0));
        nest.tick();
        // The player 5 blocks away wins over the one 30 away.
        assertSame(near, boss.m_5448_());
        // The first action of the chosen series is already running after one tick.
        assertSame(ArachneAnimations.DODGE_L, boss.getPatch().getAnimator().action);
    }

    @Test
    void patchHoldsItsAnimationsIgnoresStunsAndDoublesItsModel() {
        ArachnePatch<?> patch = boss(nest).getPatch();
        // Exactly these three motions have animations; any other motion has no entry.
        assertEquals(Map.of(LivingMotions.IDLE, ArachneAnimations.IDLE, LivingMotions.WALK, ArachneAnimations.WALK, LivingMotions.DEATH, ArachneAnimations.DEATH),
                patch.getAnimator().livingAnimations);
        assertFalse(patch.applyStun(StunType.LONG, 5));
        assertNull(patch.getHitAnimation(StunType.SHORT));
        assertEquals(Factions.NEUTRAL, patch.getFaction());
        // Both matrices carry 2 on the diagonal, so the model is drawn at double size.
        assertEquals(2, patch.getModelMatrix(1).m00());
        assertEquals(2, patch.getMatrix(1).m11());
    }

    @Test
    void motionPutsDeathFirstThenActionMountFallChaseWalkAndIdle() {
        ArachneEntity boss = ArachneEntities.ARACHNE.get().m_20615_(nest);
        ArachnePatch<?> patch = boss.getPatch();
        // Every motion condition is switched on at once; each later step turns off the condition
        // that just won, exposing the next one in priority.
        boss.vehicle = boss;
        boss.m_20256_(new Vec3(0, -1, 0));
        boss.f_267362_.speed = 1;
        boss.aggressive = true;
        boss.health = 0;
        patch.getAnimator().playAnimation(ArachneAnimations.ATK_1);
        // Health 0 beats everything, even the running ATK_1 action.
        assertMotion(LivingMotions.DEATH, patch, true);
        boss.health = 10;
        // With inaction considered, the running action gives IDLE even while riding, falling,
        // moving and aggressive.
        assertMotion(LivingMotions.IDLE, patch, true);
        // Ignoring inaction, riding is next, and riding itself is enough here.
        assertMotion(LivingMotions.MOUNT, patch, false);
        boss.vehicle = null;
        // With no vehicle, the downward velocity of −1 gives FALL.
        assertMotion(LivingMotions.FALL, patch, false);
        boss.m_20256_(Vec3.f_82478_);
        // Standing still while aggressive and with walk speed 1 gives CHASE.
        assertMotion(LivingMotions.CHASE, patch, false);
        boss.aggressive = false;
        // Not aggressive but still at speed 1 gives WALK; speed 0 then drops to IDLE.
        assertMotion(LivingMotions.WALK, patch, false);
        boss.f_267362_.speed = 0;
        assertMotion(LivingMotions.IDLE, patch, false);
    }

    @Test
    void chaseStepsTowardAFarTargetClimbsWhenBlockedTurnsSlowlyAndWaitsForActions() {
        // The boss is not added to the level, so only calls to the goal move it.
        ArachneEntity boss = ArachneEntities.ARACHNE.get().m_20615_(nest);
        boss.m_6710_(TestHost.player(server, nest, new Vec3(10, 0, 0)));
        nest.setBlock(new BlockPos(0, 0, 0), BlockState.SOLID);
        ArachneChaseGoal chase = new ArachneChaseGoal(boss.getPatch(), 4.5F);
        assertTrue(chase.m_8036_());
        chase.m_8037_();
        // The first step covers 0.35 toward the target at x = 10 and turns 25 degrees, to a yaw of
        // −25.
        assertPosition(0.35, 0, 0, boss.m_20182_());
        assertEquals(-25, boss.yRot);
        chase.m_8037_();
        // The solid block at the origin makes the second step also climb, to y = 2, while the yaw
        // turns another 25 degrees to −50.
        assertPosition(0.7, 2, 0, boss.m_20182_());
        assertEquals(-50, boss.yRot);

        boss.m_146884_(new Vec3(5.7, 0, 0));
        chase.m_8037_();
        // From 5.7 the target at 10 is 4.3 away, inside the 4.5 passed to the goal, so a step
        // leaves the boss in place.
        assertPosition(5.7, 0, 0, boss.m_20182_());
        boss.m_146884_(Vec3.f_82478_);
        boss.getPatch().getAnimator().playAnimation(ArachneAnimations.ATK_1);
        // While ATK_1 runs the goal refuses to start, and a step moves nothing.
        assertFalse(chase.m_8036_());
        chase.m_8037_();
        assertPosition(0, 0, 0, boss.m_20182_());
    }

    @Test
    void aSeriesChainsWhileItsBehavioursHoldAndStopsWhereOneFails() {
        ArachneEntity boss = boss(nest);
        ServerPlayer player = TestHost.player(server, nest, new Vec3(0, 0, -3));
        // The player starts 3 blocks away, then is moved to (40, 0, 40) once the first action
        // starts, so the chain's later checks see a distant target.
        List<AssetAccessor<?>> played = playUntilTheChainEnds(boss, () -> player.m_146884_(new Vec3(40, 0, 40)));
        // Either chain passes: after DODGE_R it stops at ATK_2, after DODGE_L it runs ATK_3_START
        // and three L/R pairs; on failure the message shows the list actually played.
        assertTrue(played.equals(List.of(ArachneAnimations.DODGE_R, ArachneAnimations.ATK_2))
                || played.equals(List.of(ArachneAnimations.DODGE_L, ArachneAnimations.ATK_3_START, ArachneAnimations.ATK_3_L, ArachneAnimations.ATK_3_R,
                ArachneAnimations.ATK_3_L, ArachneAnimations.ATK_3_R, ArachneAnimations.ATK_3_L, ArachneAnimations.ATK_3_R)), played.toString());
    }

    @Test
    void venomShotLeavesTheMuzzleAtFrameSeventyAimedAtTheTargetOrAlongTheBoss() {
        for (boolean withTarget : new boolean[] {true, false}) {
            // With a target the shot runs in another level with a player at x = −12; without one
            // it runs in the nest.
            ServerLevel level = server.m_129880_(withTarget ? Level.f_46428_ : ArachneDimensions.ARACHNE_NEST_LEVEL_KEY);
            ArachneEntity boss = boss(level);
            boss.yRot = 90;
            if (withTarget) TestHost.player(server, level, new Vec3(-12, 0, 0));
            boss.getPatch().getAnimator().playAnimation(withTarget ? ArachneAnimations.ATK_4_L : ArachneAnimations.ATK_4_R);
            // No projectile exists after 23 ticks, and the 24th tick spawns it.
            for (int i = 0; i < 23; i++) level.tick();
            assertTrue(level.entities.stream().noneMatch(VenomProjectile.class::isInstance));
            level.tick();
            VenomProjectile venom = (VenomProjectile) level.entities.stream().filter(VenomProjectile.class::isInstance).findFirst().orElseThrow();
            assertSame(boss, venom.m_19749_());
            // The boss is at the origin with yaw 90, so the muzzle sits at x = −4, z = 1, at the
            // height the boss reports.
            assertPosition(-3 - 1, boss.m_20192_(), 1, venom.m_20182_());
            // Aimed at a target the venom leaves at speed 3, otherwise at 2.
            assertEquals(withTarget ? 3 : 2, venom.m_20184_().m_82553_(), 1.0E-6);
            // Yaw 90 faces −x, so the untargeted shot flies straight along it at (−2, 0, 0).
            if (!withTarget) assertPosition(-2, 0, 0, venom.m_20184_());
        }
    }

    /**
     * Records each action that starts on a tick after one with no action, running afterFirst once
     * right after the first is recorded. A single idle tick between actions continues the chain,
     * while two idle ticks in a row end it; 400 ticks is the upper bound.
     */
    private List<AssetAccessor<?>> playUntilTheChainEnds(ArachneEntity boss, Runnable afterFirst) {
        List<AssetAccessor<?>> played = new ArrayList<>();
        AssetAccessor<?> previous = null;
        for (int tick = 0; tick < 400; tick++) {
            nest.tick();
            AssetAccessor<?> action = boss.getPatch().getAnimator().action;
            if (previous == null && action != null) {
                played.add(action);
                if (played.size() == 1) afterFirst.run();
            }
            if (previous == null && action == null && !played.isEmpty()) break;
            previous = action;
        }
        return played;
    }

    private static void assertMotion(LivingMotions expected, ArachnePatch<?> patch, boolean considerInaction) {
        // Both the living and the composite motion must come out the same after one update.
        patch.updateMotion(considerInaction);
        assertEquals(expected, patch.currentLivingMotion);
        assertEquals(expected, patch.currentCompositeMotion);
    }
}
