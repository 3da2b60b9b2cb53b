/*
 * Exercises the venom projectile in a fresh server level: flight under gravity and drag, poisoning
 * a struck mob, clouds from block hits and from grounded venom, lifetime and stalling, saving,
 * aiming at entities, and rendering. Most tests place the venom with the helper below and advance
 * it with level ticks.
 */
package org.zalnevo.arachne.entity.venom;

import static org.junit.jupiter.api.Assertions.*;
import static org.zalnevo.arachne.TestHost.assertPosition;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.zalnevo.arachne.TestHost;
import org.zalnevo.arachne.entity.ArachneEntities;

import yesman.epicfight.api.client.model.SkinnedMesh;

class VenomProjectileTest {
    /**
     * A fresh server per test keeps placed blocks and leftover clouds from other tests out of the
     * counts.
     */
    private final MinecraftServer server = TestHost.server();
    private final ServerLevel level = server.m_129880_(Level.f_46428_);

    /**
     * Position and velocity are set before the venom joins the level, so its first tick starts
     * from exactly these values.
     */
    private VenomProjectile venom(Vec3 pos, Vec3 motion) {
        VenomProjectile venom = ArachneEntities.VENOM.get().m_20615_(level);
        venom.m_146884_(pos);
        venom.m_20256_(motion);
        level.m_7967_(venom);
        return venom;
    }

    @Test
    void venomFliesAndPoisonsTheMobItHits() {
        ServerPlayer shooter = TestHost.player(server, level, new Vec3(0, 0, -20));
        PathfinderMob mob = TestHost.mob(level, new Vec3(3, 10, 0));
        VenomProjectile venom = venom(new Vec3(0, 10.5, 0), new Vec3(1, 0, 0));
        venom.m_5602_(shooter);
        level.tick();
        // Gravity 0.05 is subtracted before drag 0.99 is applied: (0 − 0.05) × 0.99 = −0.0495,
        // while x drops from 1 to 0.99.
        assertPosition(0.99, -0.0495, 0, venom.m_20184_());
        // The new position is the start plus the new velocity: 10.5 − 0.0495 = 10.4505.
        assertPosition(0.99, 10.4505, 0, venom.m_20182_());
        // Yaw and pitch follow the velocity: 90 for travel along +x, and pitch the angle of
        // −0.0495 over 0.99.
        assertEquals(90, venom.m_146908_(), 1.0E-4);
        assertEquals(Math.toDegrees(Math.atan2(-0.0495, 0.99)), venom.m_146909_(), 1.0E-4);

        level.tick();
        assertFalse(level.entities.contains(venom));
        // The effect lasts 100 ticks at amplifier 2, with the last three flags false, true, true.
        assertEquals(new MobEffectInstance(MobEffects.f_19614_, 100, 2, false, true, true), mob.effects.get(MobEffects.f_19614_));
        AreaEffectCloud cloud = clouds()[0];
        // The cloud forms at the struck mob's position rather than the venom's, with radius 3,
        // amplifier 1 and the shooter as owner.
        assertPosition(3, 10, 0, cloud.m_20182_());
        assertEquals(3.0F, cloud.radius);
        assertEquals(1, cloud.effects.get(0).amplifier());
        assertSame(shooter, cloud.owner);
        // 10 particles of one type come from the hit.
        assertEquals(10, level.particles.get(ParticleTypes.f_123811_));
    }

    @Test
    void blockHitLeavesACloudAndGroundedVenomOneEveryTwentyTicks() {
        level.setBlock(new BlockPos(2, 10, 0), BlockState.SOLID);
        VenomProjectile venom = venom(new Vec3(0.5, 10.5, 0.5), new Vec3(1, 0, 0));
        level.tick();
        assertFalse(level.entities.contains(venom));
        assertEquals(1, clouds().length);
        // The cloud sits where the venom stood after its one move, 0.5 + 0.99 = 1.49 on x, not on
        // the block.
        assertPosition(1.49, 10.4505, 0.5, clouds()[0].m_20182_());

        VenomProjectile grounded = venom(new Vec3(9, 10, 9), Vec3.f_82478_);
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("InGround", true);
        tag.m_128405_("TicksInAir", 20);
        grounded.m_20258_(tag);
        for (int i = 0; i < 40; i++) level.tick();
        // Starting from 20 ticks in the air, 40 more ticks add two clouds, one every twenty ticks,
        // to make three with the block-hit cloud.
        assertEquals(3, clouds().length);
        // Grounded venom stays where it lies.
        assertPosition(9, 10, 9, grounded.m_20182_());
    }

    @Test
    void venomIsDiscardedPastItsLifetimeOrWhenItStalls() {
        CompoundTag old = new CompoundTag();
        old.m_128405_("Age", 1199);
        VenomProjectile venom = venom(new Vec3(0, 50, 0), new Vec3(1, 0, 0));
        venom.m_20258_(old);
        level.tick();
        // Loaded at age 1199, it survives one tick to age 1200 and is gone after the next.
        assertTrue(venom.m_6084_());
        level.tick();
        assertFalse(venom.m_6084_());

        VenomProjectile stalled = venom(new Vec3(0, 60, 0), new Vec3(0, 0.05, 0));
        level.tick();
        // With the same gravity-then-drag order, (0.05 − 0.05) × 0.99 leaves zero velocity, and a
        // venom that has stopped is discarded.
        assertFalse(stalled.m_6084_());
    }

    @Test
    void saveAndLoadKeepTicksInAirGroundAndAge() {
        VenomProjectile venom = venom(new Vec3(0, 50, 0), new Vec3(1, 0, 0));
        for (int i = 0; i < 3; i++) level.tick();
        CompoundTag tag = venom.m_20240_(new CompoundTag());
        assertEquals(3, tag.m_128451_("TicksInAir"));
        assertEquals(3, tag.m_128451_("Age"));
        // Three ticks in flight give 3 for both counters and not grounded.
        assertFalse(tag.m_128471_("InGround"));
        tag.m_128379_("InGround", true);
        VenomProjectile loaded = ArachneEntities.VENOM.get().m_20615_(level);
        loaded.m_20258_(tag);
        CompoundTag saved = loaded.m_20240_(new CompoundTag());
        assertEquals(3, saved.m_128451_("TicksInAir"));
        assertEquals(3, saved.m_128451_("Age"));
        // A grounded flag set on the tag survives a load and save round trip along with both
        // counters.
        assertTrue(saved.m_128471_("InGround"));
    }

    @Test
    void shootAtEntityAimsStraightNearOnTheFlatterArcFartherAndStraightOutOfReach() {
        VenomProjectile venom = ArachneEntities.VENOM.get().m_20615_(level);
        PathfinderMob near = TestHost.mob(level, new Vec3(2, -0.9, 0));
        venom.shootAtEntity(near, 3, 0);
        // The near mob lies level with the aim point, so the shot is straight: (2, 0, 0) scaled to
        // length 3.
        assertPosition(2 * 3 / Math.sqrt(4), 0, 0, venom.m_20184_());

        PathfinderMob far = TestHost.mob(level, new Vec3(20, 0, 0));
        venom.shootAtEntity(far, 3, 0);
        // For speed 3 (3² = 9), gravity 0.05, range 20 and a rise of half the mob's height, this
        // is the flatter of the two launch angles from the ballistic formula.
        double up = far.m_20206_() / 2, flatter = Math.atan((9 - Math.sqrt(81 - 0.05 * (0.05 * 400 + 2 * up * 9))) / (0.05 * 20));
        assertPosition(Math.cos(flatter) * 3, Math.sin(flatter) * 3, 0, venom.m_20184_());
        PathfinderMob below = TestHost.mob(level, new Vec3(20, -up - 0.5, 0));
        venom.shootAtEntity(below, 3, 0);
        // Here the aim point is 0.5 below, so the term becomes 0.05 × (0.05 × 400 − 9) = 0.05 ×
        // (20 − 9).
        assertEquals(Math.sin(Math.atan(9 - Math.sqrt(81 - 0.05 * (20 - 9)))) * 3, venom.m_20184_().f_82480_, 1.0E-6);

        PathfinderMob unreachable = TestHost.mob(level, new Vec3(0, -0.9, 2000));
        venom.shootAtEntity(unreachable, 3, 0);
        // At 2000 blocks the term under the root goes negative, so the shot falls back to a
        // straight aim at speed 3.
        assertPosition(0, 0, 3, venom.m_20184_());
    }

    @Test
    void renderDrawsTheMeshTurnedByYawAndPitch() {
        VenomProjectile venom = ArachneEntities.VENOM.get().m_20615_(new Level(Level.f_46428_, true));
        // With yaw going from 10 to 30 and pitch from −20 to 0, half a tick gives 20 and −10.
        venom.f_19859_ = 10;
        venom.yRot = 30;
        venom.f_19860_ = -20;
        venom.xRot = 0;
        SkinnedMesh mesh = venom.getMesh().get();
        int draws = mesh.draws.size();
        PoseStack poseStack = new PoseStack();
        ((VenomProjectileRender) EntityRenderers.PROVIDERS.get(ArachneEntities.VENOM.get()).create(new EntityRendererProvider.Context()))
                .m_7392_(venom, 0, 0.5F, poseStack, new MultiBufferSource() {
                }, 15);
        // One render adds exactly one draw, using the venom's texture.
        assertEquals(draws + 1, mesh.draws.size());
        SkinnedMesh.Draw draw = mesh.draws.get(draws);
        assertEquals(venom.getTexture(), draw.renderType().texture());
        Matrix4f turned = new Matrix4f().rotateY((float) Math.toRadians(20 + 180)).rotateX((float) Math.toRadians(-10));
        // The draw is turned by the interpolated yaw plus 180, then by the interpolated pitch.
        assertTrue(turned.equals(draw.pose(), 1.0E-5F));
        // The pose stack must come back to identity, so the renderer pops everything it pushed.
        assertTrue(new Matrix4f().equals(poseStack.pose(), 1.0E-5F));

        Matrix4f model = new Matrix4f().rotateY((float) Math.toRadians(-20)).rotateX((float) Math.toRadians(10));
        // The patch's model matrix uses the opposite signs, −20 for yaw and +10 for pitch, with no
        // extra 180.
        assertTrue(model.equals(((VenomProjectilePatch<?>) venom.patch).getModelMatrix(0.5F), 1.0E-5F));
    }

    private AreaEffectCloud[] clouds() {
        // Every cloud in the level, in the level's entity order.
        return level.entities.stream().filter(AreaEffectCloud.class::isInstance).toArray(AreaEffectCloud[]::new);
    }
}
