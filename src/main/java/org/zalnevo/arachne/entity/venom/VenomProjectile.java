/*
 * A thrown venom glob that arcs under gravity, poisons a living entity it strikes and leaves
 * lingering effect clouds where it lands or sticks. shootAtEntity solves a ballistic launch angle
 * with calculateLaunchAngle. On the server, the per-tick override then moves the projectile and
 * calls checkCollisions, which hands hits to the entity and block hit overrides; both sides spawn
 * trail particles. Age, ticksInAir and the grounded flag are saved and restored. A grounded
 * projectile stops moving and leaves a cloud every 20 ticks until age passes 1200. The mesh,
 * armature, texture and cached empty pose are read by the client renderer.
 */
package org.zalnevo.arachne.entity.venom;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;

public class VenomProjectile extends Projectile {

    /**
     * The texture and the venom model assets below all come from the "epicfight_arachne"
     * namespace; the renderer draws with them.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "textures/entity/venom.png");
    private static final Armatures.ArmatureAccessor<Armature> ARMATURE = Armatures.ArmatureAccessor.create("epicfight_arachne", "entity/venom", Armature::new);
    private static final AssetAccessor<? extends SkinnedMesh> MESH = Meshes.MeshAccessor.create("epicfight_arachne", "entity/venom",
            (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new));
    /**
     * Cached on the first getEmptyPose call and reused on every frame after that.
     */
    private Pose emptyPose;
    /**
     * Counted separately on the server and the client, since each side increments it in its own
     * branch of the tick method.
     */
    private int ticksInAir;
    private boolean inGround;
    private BlockPos inBlockPos;
    /**
     * Lifetime in ticks, counted only on the server; it keeps rising while grounded so the
     * every-20-ticks cloud timer keeps working.
     */
    private int age;

    /**
     * Applied at full amplifier on a direct hit and one level lower by each lingering cloud.
     */
    private static final MobEffect VENOM_EFFECT = MobEffects.f_19614_;
    private static final int VENOM_DURATION = 100;
    private static final int VENOM_AMPLIFIER = 2;

    public VenomProjectile(EntityType<? extends Projectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(false);
    }

    /**
     * Runs once per tick. The server owns movement, collision, removal and clouds, while the
     * client only advances its own ticksInAir and draws particles.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            this.age++;

            // Hard lifetime of 1200 ticks, whether flying or grounded.
            if (this.age > 1200) {
                this.m_146870_();
                return;
            }

            // Once grounded, motion and collision stop; ticksInAir no longer counts but age does,
            // so a cloud is left every 20 ticks.
            if (this.inGround) {
                if (this.age % 20 == 0) {
                    this.createLingeringPotionEffect();
                }
                return;
            }

            this.ticksInAir++;

            if (!this.m_20068_()) {
                // Gravity of 0.05 per tick, the same value shootAtEntity assumes when solving the
                // arc.
                this.m_20256_(this.m_20184_().m_82520_(0, -0.05, 0));
            }

            // Drag is applied after gravity, so a glob starting at 1.0 horizontal speed keeps 0.99
            // of it each tick.
            this.m_20256_(this.m_20184_().m_82490_(0.99));

            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.checkCollisions();
            this.m_37283_();

            // Squared speed below 0.001 means a speed under about 0.032 blocks per tick; a stalled
            // glob is removed rather than left hovering.
            if (this.m_20184_().m_82556_() < 0.001) {
                this.m_146870_();
            }

            // Trails start from the second airborne tick, so no particles appear at the spawn
            // point.
            if (this.ticksInAir > 1 && !this.inGround) {
                this.spawnTrailParticlesServer();
            }
        } else {
            this.ticksInAir++;
            this.spawnParticles();
            if (this.ticksInAir > 1 && !this.inGround) {
                this.spawnTrailParticlesClient();
            }
        }
    }

    /**
     * Does nothing for a null or dead target. Within 3 blocks it fires straight at the target;
     * otherwise it fires along the computed arc, or falls back to a straight shot when the target
     * is out of reach.
     */
    public void shootAtEntity(Entity target, float velocity, float inaccuracy) {
        if (target == null || !target.m_6084_()) return;

        // aim at the middle of the target's bounding box
        Vec3 targetCenter = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
        Vec3 projectilePos = this.m_20182_();

        Vec3 delta = targetCenter.m_82546_(projectilePos);

        double horizontalDistance = Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_);
        double verticalDistance = delta.f_82480_;

        // Must match the per-tick gravity in the tick method, or the solved arc would miss.
        final double gravity = 0.05;

        double distance = delta.m_82553_();

        if (distance < 3.0) {
            this.m_6686_(delta.f_82479_, delta.f_82480_, delta.f_82481_, velocity, inaccuracy);
        } else {
            double angle = calculateLaunchAngle(horizontalDistance, verticalDistance, velocity, gravity);

            if (Double.isNaN(angle)) {
                this.m_6686_(delta.f_82479_, delta.f_82480_, delta.f_82481_, velocity, inaccuracy);
            } else {
                // cos(angle) is split across the horizontal direction and sin(angle) goes up, so
                // (x, y, z) has length 1 and the shoot call scales it by velocity.
                double x = Math.cos(angle) * (delta.f_82479_ / horizontalDistance);
                double z = Math.cos(angle) * (delta.f_82481_ / horizontalDistance);
                double y = Math.sin(angle);

                // A target above always needs an upward angle; one below or level keeps the sign
                // of the chosen angle, which at long range may still point up.
                if (verticalDistance > 0) {
                    y = Math.abs(y);
                }

                this.m_6686_(x, y, z, velocity, inaccuracy);
            }
        }
    }

    // Ballistic launch angle for the given speed and gravity; NaN when the target is out of reach.
    private double calculateLaunchAngle(double horizontalDistance, double verticalDistance, double velocity, double gravity) {
        // Solves tan(angle) = (v² ± √(v⁴ − g(gx² + 2yv²))) / (gx). Example with velocity 1.0,
        // gravity 0.05, 10 blocks away on level ground: discriminant 1 − 0.05·5 = 0.75, √ ≈ 0.866,
        // gx = 0.5, giving atan(3.73) = 75° and atan(0.27) = 15°.
        double v2 = velocity * velocity;
        double v4 = v2 * v2;
        double gx = gravity * horizontalDistance;

        // A negative value means no angle at this speed can reach the point.
        double discriminant = v4 - gravity * (gravity * horizontalDistance * horizontalDistance + 2 * verticalDistance * v2);

        if (discriminant < 0) {
            return Double.NaN;
        }

        double sqrtDiscriminant = Math.sqrt(discriminant);

        double angle1 = Math.atan((v2 + sqrtDiscriminant) / gx);
        double angle2 = Math.atan((v2 - sqrtDiscriminant) / gx);

        // The smaller of the two solutions is the flatter, faster arc; in the example above that
        // is 15° rather than the 75° lob.
        return Math.min(angle1, angle2);
    }

    /**
     * Each call spawns two particles within ±0.05 of the glob, pulled back by a tenth of the
     * motion so they trail behind it, plus a green dust particle one time in three.
     */
    private void spawnTrailParticlesClient() {
        Vec3 pos = this.m_20182_();
        Vec3 motion = this.m_20184_();

        for (int i = 0; i < 2; i++) {
            double offsetX = (this.f_19796_.m_188500_() - 0.5) * 0.1;
            double offsetY = (this.f_19796_.m_188500_() - 0.5) * 0.1;
            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 0.1;

            this.m_9236_().m_7106_(ParticleTypes.f_123811_, pos.f_82479_ + offsetX - motion.f_82479_ * 0.1,
                    pos.f_82480_ + offsetY - motion.f_82480_ * 0.1,
                    pos.f_82481_ + offsetZ - motion.f_82481_ * 0.1,
                    0.3, 0.7, 0.2);
        }

        if (this.f_19796_.m_188503_(3) == 0) {
            Vector3f color = new Vector3f(0.2F, 0.8F, 0.1F);
            this.m_9236_().m_7106_(new DustParticleOptions(color, 1.0F),
                    pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Server-side trail: one green dust particle one tick in five, broadcast through the
     * ServerLevel.
     */
    private void spawnTrailParticlesServer() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            Vec3 pos = this.m_20182_();

            if (this.f_19796_.m_188503_(5) == 0) {
                Vector3f color = new Vector3f(0.2F, 0.8F, 0.1F);
                serverLevel.m_8767_(new DustParticleOptions(color, 1.0F),
                        pos.f_82479_, pos.f_82480_, pos.f_82481_,
                        1,
                        0.05, 0.05, 0.05,
                        0.0);
            }
        }
    }

    /**
     * First tests the path for entity or block hits and dispatches any non-miss to the hit
     * overrides. Then, on the server, it marks the glob grounded if its position lies inside any
     * collision box of the block it occupies, stopping at the first match.
     */
    private void checkCollisions() {
        HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hitresult.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hitresult);
        }

        if (!this.m_9236_().f_46443_) {
            BlockPos blockpos = this.m_20183_();
            BlockState blockstate = this.m_9236_().m_8055_(blockpos);

            if (!blockstate.m_60795_()) {
                VoxelShape voxelshape = blockstate.m_60812_(this.m_9236_(), blockpos);
                if (!voxelshape.m_83281_()) {
                    Vec3 position = this.m_20182_();

                    for(AABB aabb : voxelshape.m_83299_()) {
                        // Collision boxes are block-relative, so each is moved to the block's
                        // position before the containment test.
                        if (aabb.m_82338_(blockpos).m_82390_(position)) {
                            this.inGround = true;
                            this.inBlockPos = blockpos;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * On the server, a living target gets the full-strength effect and a burst of particles. A
     * cloud is left at the struck entity's position whether or not it is living, and then the
     * projectile is removed.
     */
    @Override
    protected void m_5790_(@NotNull EntityHitResult pResult) {
        super.m_5790_(pResult);

        if (!this.m_9236_().f_46443_) {
            Entity entity = pResult.m_82443_();

            if (entity instanceof LivingEntity livingEntity) {
                livingEntity.m_7292_(new MobEffectInstance(VENOM_EFFECT, VENOM_DURATION, VENOM_AMPLIFIER, false, true, true));

                this.spawnEffectParticles(entity.m_20182_());
            }

            this.createLingeringPotionEffect(entity.m_20182_());
            this.m_146870_();
        }
    }

    /**
     * On the server, it leaves a cloud at the projectile's own position, records the block, zeroes
     * the motion and removes the projectile.
     */
    @Override
    protected void m_8060_(@NotNull BlockHitResult pResult) {
        super.m_8060_(pResult);

        if (!this.m_9236_().f_46443_) {
            this.createLingeringPotionEffect();
            this.inGround = true;
            this.inBlockPos = pResult.m_82425_();
            this.m_20256_(Vec3.f_82478_);
            this.m_146870_();
        }
    }

    /**
     * Builds a cloud at an explicit position; the no-argument overload below builds an identical
     * cloud at the projectile's current coordinates.
     */
    private void createLingeringPotionEffect(Vec3 pos) {
        if (!this.m_9236_().f_46443_) {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), pos.f_82479_, pos.f_82480_, pos.f_82481_);
            areaeffectcloud.m_19712_(3.0F);
            areaeffectcloud.m_19732_(-0.5F);
            areaeffectcloud.m_19740_(10);
            areaeffectcloud.m_19734_(VENOM_DURATION);
            // Shrinks the radius to zero over the duration set just above, 3.0 / 100 = 0.03 per
            // tick.
            areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());
            // The cloud's effect uses amplifier 1, one below the direct hit's 2, for the same 100
            // ticks.
            areaeffectcloud.m_19716_(new MobEffectInstance(VENOM_EFFECT, VENOM_DURATION, VENOM_AMPLIFIER - 1, false, true, true));

            // The cloud gets an owner only when the shooter is a living entity; otherwise it has
            // none.
            Entity owner = this.m_19749_();
            if (owner instanceof LivingEntity livingEntity) {
                areaeffectcloud.m_19718_(livingEntity);
            }

            areaeffectcloud.m_19724_(ParticleTypes.f_123811_);
            this.m_9236_().m_7967_(areaeffectcloud);
        }
    }

    private void createLingeringPotionEffect() {
        if (!this.m_9236_().f_46443_) {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            areaeffectcloud.m_19712_(3.0F);
            areaeffectcloud.m_19732_(-0.5F);
            areaeffectcloud.m_19740_(10);
            areaeffectcloud.m_19734_(VENOM_DURATION);
            areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / areaeffectcloud.m_19748_());
            areaeffectcloud.m_19716_(new MobEffectInstance(VENOM_EFFECT, VENOM_DURATION, VENOM_AMPLIFIER - 1, false, true, true));

            Entity owner = this.m_19749_();
            if (owner instanceof LivingEntity livingEntity) {
                areaeffectcloud.m_19718_(livingEntity);
            }

            areaeffectcloud.m_19724_(ParticleTypes.f_123811_);
            this.m_9236_().m_7967_(areaeffectcloud);
        }
    }

    /**
     * The client-side particle runs only while airborne and after the first tick; the last three
     * arguments are the particle's speeds.
     */
    private void spawnParticles() {

        if (this.ticksInAir > 0 && !this.inGround) {
            Vec3 pos = this.m_20182_();
            this.m_9236_().m_7106_(ParticleTypes.f_123811_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.2, 0.5, 0.2);
        }
    }

    private void spawnEffectParticles (Vec3 pos) {
        // Its caller runs on the server, so the particles are sent through the ServerLevel; a count
        // of 0 sends one particle with the offsets as its motion, as addParticle's speeds were.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Ten particles scattered ±0.25 horizontally and up to 1.5 blocks up from the entity's
            // feet.
            for (int i = 0; i < 10; i++) {
                serverLevel.m_8767_(ParticleTypes.f_123811_,
                        pos.f_82479_ + (this.f_19796_.m_188500_() - 0.5) * 0.5,
                        pos.f_82480_ + this.f_19796_.m_188500_() * 1.5,
                        pos.f_82481_ + (this.f_19796_.m_188500_() - 0.5) * 0.5,
                        0, 0.2, 0.5, 0.2, 1.0);
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Restores the three values written by the save method below; inBlockPos is not among them.
     */
    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.ticksInAir = pCompound.m_128451_("TicksInAir");
        this.inGround = pCompound.m_128471_("InGround");
        this.age = pCompound.m_128451_("Age");
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("TicksInAir", this.ticksInAir);
        pCompound.m_128379_("InGround", this.inGround);
        pCompound.m_128405_("Age", this.age);
    }

    public AssetAccessor<? extends SkinnedMesh> getMesh() {
        return MESH;
    }

    public Armature getArmature() {
        return ARMATURE.get();
    }

    public ResourceLocation getTexture() {
        return TEXTURE;
    }

    /**
     * The pose is taken once from the empty animation at time 0, then the same instance is
     * returned every time.
     */
    public Pose getEmptyPose() {
        if (this.emptyPose == null) {
            this.emptyPose = Animations.EMPTY_ANIMATION.getRawPose(0.0f);
        }
        return this.emptyPose;
    }
}
