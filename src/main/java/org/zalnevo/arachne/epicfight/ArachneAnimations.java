/*
 * Registers one armature's Epic Fight animations and stores each in a public static accessor
 * field. When the AnimationRegistryEvent fires on the mod event bus, registerAnimations passes
 * buildAnimations to a builder under the "epicfight_arachne" namespace, and buildAnimations
 * assigns every field in one pass. Attack animations take their hit windows from phaseL or phaseR,
 * which put box colliders on four leg joints of one side. Some attacks also add timed events, such
 * as turning toward or chasing the target, ground splits, or a venom shot from shootVenom. The
 * fields stay null until that event has run.
 */
package org.zalnevo.arachne.epicfight;

import com.merlin204.avalon.epicfight.animations.AvalonAttackAnimation;
import com.merlin204.avalon.epicfight.animations.AvalonMovementAnimation;
import com.merlin204.avalon.util.AvalonAnimationUtils;
import com.merlin204.avalon.util.AvalonEventUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.entity.venom.VenomProjectile;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.AnimationManager.AnimationBuilder;
import yesman.epicfight.api.animation.AnimationManager.AnimationRegistryEvent;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.AttackAnimation.JointColliderPair;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures.ArmatureAccessor;

/**
 * 织网奴动画模块
 */
@Mod.EventBusSubscriber(modid = "epicfight_arachne", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArachneAnimations {

    /**
     * Armature shared by every animation and collider here; phaseL and phaseR look up joints in it
     * by name, so those joint names must exist in it.
     */
    private static final ArmatureAccessor<Armature> ARMATURE = ArmatureAccessor.create("epicfight_arachne", "entity/arachne", Armature::new);

    /**
     * Assigned only inside buildAnimations, so each of these fields is null before the registry
     * event reaches this class.
     */
    public static AnimationAccessor<StaticAnimation> IDLE;
    public static AnimationAccessor<StaticAnimation> DEATH;
    public static AnimationAccessor<AvalonMovementAnimation> WALK;
    public static AnimationAccessor<AvalonAttackAnimation> DODGE_B;
    public static AnimationAccessor<AvalonAttackAnimation> DODGE_L;
    public static AnimationAccessor<AvalonAttackAnimation> DODGE_R;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_1;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_1_F;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_2;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_2_F;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_3_START;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_3_L;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_3_R;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_4_L;
    public static AnimationAccessor<AvalonAttackAnimation> ATK_4_R;
    public static AnimationAccessor<AvalonAttackAnimation> SKILL_1;
    public static AnimationAccessor<AvalonAttackAnimation> SKILL_2;
    public static AnimationAccessor<AvalonAttackAnimation> SKILL_3;

    /**
     * Each nextAccessor call pairs a name with a factory lambda. The phaseL and phaseR calls sit
     * inside those lambdas, so joint lookups run when the builder invokes a factory, not when the
     * name is registered.
     */
    public static void buildAnimations(AnimationBuilder builder) {
        // IDLE and WALK pass true for the boolean that DEATH sets to false; all three use a 0.1
        // first argument.
        IDLE = builder.nextAccessor("idle", accessor -> new StaticAnimation(0.1F, true, accessor, ARMATURE));
        DEATH = builder.nextAccessor("death", accessor -> new StaticAnimation(0.1F, false, accessor, ARMATURE));
        // AvalonMovementAnimation takes an extra 2.2 argument that the static animations above do
        // not.
        WALK = builder.nextAccessor("walk", accessor -> new AvalonMovementAnimation(0.1F, true, accessor, ARMATURE, 2.2F));
        
        // The three dodges share one setup: a left-leg phase of (0, 0, 70), move scale 1.5,
        // damageMiss, raw movement, and a rotateToTarget event over 40 to 50 with 35.0.
        DODGE_B = builder.nextAccessor("dodge_b", accessor -> new AvalonAttackAnimation(0.1F, accessor, ARMATURE, 
            phaseL(0, 0, 70)).setMoveScale(1.5F).damageMiss().useRawMove().addEvents(
                AvalonEventUtils.rotateToTarget(40, 50, 35.0F)
            ));

        DODGE_L = builder.nextAccessor("dodge_l", accessor -> new AvalonAttackAnimation(0.1F, accessor, ARMATURE, 
            phaseL(0, 0, 70)).setMoveScale(1.5F).damageMiss().useRawMove().addEvents(
                AvalonEventUtils.rotateToTarget(40, 50, 35.0F)
            ));

        DODGE_R = builder.nextAccessor("dodge_r", accessor -> new AvalonAttackAnimation(0.1F, accessor, ARMATURE,
            phaseL(0, 0, 70)).setMoveScale(1.5F).damageMiss().useRawMove().addEvents(
                AvalonEventUtils.rotateToTarget(40, 50, 35.0F)
            ));

        // 攻击1
        ATK_1 = builder.nextAccessor("atk_1",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseL(30, 40, 40)).setMoveScale(2.0F).setShouldAutoRot(false));

        // The "_f" variants use a 0.3 first argument instead of 0.2 and a phase window of (10, 20,
        // 20) instead of (30, 40, 40).
        ATK_1_F = builder.nextAccessor("atk_1_f",
                accessor -> new AvalonAttackAnimation(0.3F, accessor, ARMATURE, phaseL(10, 20, 20)).setMoveScale(2.0F).setShouldAutoRot(false));

        // The chaseToTarget event runs over 0 to 40, which ends before the right-leg phase window
        // at 40 to 50.
        ATK_2 = builder.nextAccessor("atk_2", accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE,
                phaseR(40, 50, 50)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                AvalonEventUtils.chaseToTarget(0, 40, 0.3F, 5.0F)
                ));

        // Two right-leg phases give two hit windows, at 10 to 20 and 150 to 160. Rotation (30 to
        // 135) and chasing (50 to 120) both fall between them.
        ATK_2_F = builder.nextAccessor("atk_2_f",
                accessor -> new AvalonAttackAnimation(0.3F, accessor, ARMATURE, phaseR(10, 20, 20), phaseR(150, 160,160)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                        AvalonEventUtils.rotateToTarget(30, 135, 5.0F),
                        AvalonEventUtils.chaseToTarget(50, 120, 0.2F, 5.0F)
        ));

        // The ground split fires at 50, the end of the phase window (40, 50, 70), with a 3.5
        // value. The follow-up swings at 106 and 111 use 2.0.
        ATK_3_START = builder.nextAccessor("atk_3_start",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseR(40, 50, 70)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                        AvalonEventUtils.simpleGroundSplit(50, 4.0, 0, 0, 0, 3.5F, false)
                ));

        // The 0.05 first argument is the smallest in this class; the left and right follow-ups are
        // otherwise the same apart from the leg side.
        ATK_3_L = builder.nextAccessor("atk_3_l",
                accessor -> new AvalonAttackAnimation(0.05F, accessor, ARMATURE, phaseL(20, 30, 30)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                        AvalonEventUtils.simpleGroundSplit(30, 4.0, 0, 0, 0, 2.0F, false)
                ));

        ATK_3_R = builder.nextAccessor("atk_3_r",
                accessor -> new AvalonAttackAnimation(0.05F, accessor, ARMATURE, phaseR(20, 30, 30)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                        AvalonEventUtils.simpleGroundSplit(30, 4.0, 0, 0, 0, 2.0F, false)
                ));

        // The phase window is (0, 0, 90), so its start and end are equal; the venom shot at 70 is
        // this attack's timed event.
        ATK_4_L = builder.nextAccessor("atk_4_l",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseL(0, 0, 90)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                        shootVenom(70, 3.0)
                ));

        ATK_4_R = builder.nextAccessor("atk_4_r",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseL(0, 0, 90)).setMoveScale(2.0F).setShouldAutoRot(false).addEvents(
                        shootVenom(70, 3.0)
                ));

        // The skills pair a left and a right phase with identical windows, so both leg sets use
        // the same timing.
        SKILL_1 = builder.nextAccessor("skill_1",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseL(75, 85, 130), phaseR(75, 85, 130)).setMoveScale(2.0F)
                        .setShouldAutoRot(false));

        SKILL_2 = builder.nextAccessor("skill_2",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseL(80, 90, 130), phaseR(80, 90, 130)).setMoveScale(2.0F)
                        .setShouldAutoRot(false).addEvents(AvalonEventUtils.simpleGroundSplit(90, 3.0, 0, 0, 0, 3.5F, false)));

        // Vertical movement and no-gravity share the 90 to 135 range with the chase (90 to 130).
        // The ground split at 140 matches the end of the phase windows (135, 140, 210).
        SKILL_3 = builder.nextAccessor("skill_3",
                accessor -> new AvalonAttackAnimation(0.2F, accessor, ARMATURE, phaseL(135, 140, 210), phaseR(135, 140, 210)).setMoveScale(2.0F)
                        .useVerticalMove(90, 135).noGravity(90, 135).setShouldAutoRot(false).addEvents(
                                AvalonEventUtils.chaseToTarget(90, 130, 1.0F, 3.0F),
                                AvalonEventUtils.simpleGroundSplit(140, 3.0, 0, 0, 0, 6.0F, false)
                        ));

    }

    /**
     * Builds a server-side timed event that spawns one VenomProjectile at a point offset from the
     * entity by its yaw.
     */
    private static AnimationEvent.InTimeEvent<?> shootVenom(int startFrame, double viewOffset) {
        // Converts frames at 60 per unit into the event's start value, for example 70 / 60 =
        // 1.1667.
        float start = startFrame / 60f;
        return AnimationEvent.InTimeEvent.create(start, (entityPatch, self, params) -> {
            LivingEntity entity = entityPatch.getOriginal();
            Vec3 pos = entity.m_20182_();
            float yaw = entityPatch.getYRot();
            double radians = Math.toRadians(yaw);
            double cosYaw = Math.cos(radians), sinYaw = Math.sin(radians);
            // The right-hand offset (1, 1) turned by the yaw: at yaw 0 it is (1, 1), at yaw 90 it
            // is (-1, 1).
            double worldX = 1 * cosYaw - 1 * sinYaw, worldZ = 1 * sinYaw + 1 * cosYaw;
            // Direction from the yaw scaled by viewOffset: at yaw 0 with viewOffset 3.0 this gives
            // (0, 0, 3).
            Vec3 viewDir = new Vec3(-sinYaw, 0, cosYaw).m_82490_(viewOffset);
            // Adds the rotated side offset and, on Y, the entity's m_20192_ value. At yaw 0 with
            // viewOffset 3.0 the sum is (1, that value, 4).
            Vec3 totalOffset = viewDir.m_82520_(worldX, entityPatch.getOriginal().m_20192_(), worldZ);
            // The spawn point is pos moved by that total offset, component by component.
            Vec3 spawnPos = pos.m_82520_(totalOffset.f_82479_, totalOffset.f_82480_, totalOffset.f_82481_);
            // The event is already marked SERVER; this cast also gives the ServerLevel that the
            // projectile constructor and the spawn call need.
            if (entity.m_9236_() instanceof ServerLevel level) {
                // With a target, the projectile is aimed at it through shootAtEntity(target, 3,
                // 0). Otherwise it is launched from the entity's own two angle values.
                if (entityPatch.getTarget() != null) {
                    VenomProjectile venomProjectile = new VenomProjectile(ArachneEntities.VENOM.get(), level);
                    venomProjectile.m_5602_(entity);
                    venomProjectile.m_146884_(spawnPos);
                    venomProjectile.shootAtEntity(entityPatch.getTarget(), 3f, 0);
                    level.m_7967_(venomProjectile);
                } else {
                    VenomProjectile venomProjectile = new VenomProjectile(ArachneEntities.VENOM.get(), level);
                    venomProjectile.m_5602_(entity);
                    venomProjectile.m_146884_(spawnPos);
                    // The fallback launch passes 2 as its speed-like argument, where the targeted
                    // shot passes 3 to shootAtEntity.
                    venomProjectile.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 2f, 0);
                    level.m_7967_(venomProjectile);
                }
            }
                }, AnimationEvent.Side.SERVER);
    }

    /**
     * Builds a main-hand phase whose colliders follow the four left leg_1 joints. The last two
     * joints get a wider third size (0.3), and the fourth joint gets a larger second size (0.55).
     */
    private static AvalonAttackAnimation.AvalonPhase phaseL(int startFrame, int endFrame, int waitFrame) {
        return AvalonAnimationUtils.createSimplePhase(startFrame, endFrame, waitFrame, InteractionHand.MAIN_HAND,
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_1_L"), new MultiOBBCollider(8,0.2, 0.4, 0.2, 0, 0.4, 0)),
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_2_L"), new MultiOBBCollider(8,0.2, 0.4, 0.2, 0, 0.4, 0)),
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_3_L"), new MultiOBBCollider(8,0.2, 0.4, 0.3, 0, 0.4, 0)),
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_4_L"), new MultiOBBCollider(8,0.2, 0.55, 0.3, 0, 0.4, 0))
                );
    }

    /**
     * Mirror of phaseL on the "_R" joints, with the same collider sizes, so both sides hit alike.
     */
    private static AvalonAttackAnimation.AvalonPhase phaseR(int startFrame, int endFrame, int waitFrame) {
        return AvalonAnimationUtils.createSimplePhase(startFrame, endFrame, waitFrame, InteractionHand.MAIN_HAND,
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_1_R"), new MultiOBBCollider(8,0.2, 0.4, 0.2, 0, 0.4, 0)),
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_2_R"), new MultiOBBCollider(8,0.2, 0.4, 0.2, 0, 0.4, 0)),
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_3_R"), new MultiOBBCollider(8,0.2, 0.4, 0.3, 0, 0.4, 0)),
                JointColliderPair.of(ARMATURE.get().searchJointByName("leg_1_4_R"), new MultiOBBCollider(8,0.2, 0.55, 0.3, 0, 0.4, 0))
        );
    }

    /**
     * Client-only: it reads the Minecraft client's player and GUI, so it must not run on a
     * dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    private static void sendTitle() {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player instanceof LocalPlayer) {
            // Both components are styled DARK_RED, and the title uses an empty literal.
            Component title = Component.m_237113_("").m_130940_(ChatFormatting.DARK_RED);
            Component subtitle = Component.m_237113_("你的暗红色消息").m_130940_(ChatFormatting.DARK_RED);
            player.m_213846_(Component.m_237113_("消息"));
            Minecraft.m_91087_().f_91065_.m_168714_(title);
            Minecraft.m_91087_().f_91065_.m_168711_(subtitle);
            // The three numbers are passed as timings for the title shown above, 20, 60 and 20.
            Minecraft.m_91087_().f_91065_.m_168684_(20,60,20);
        }
    }

    @SubscribeEvent
    public static void registerAnimations(AnimationRegistryEvent event) {
        // The builder registers everything under the "epicfight_arachne" namespace, the same one
        // used for the armature at 42.
        event.newBuilder("epicfight_arachne", ArachneAnimations::buildAnimations);
    }
}
