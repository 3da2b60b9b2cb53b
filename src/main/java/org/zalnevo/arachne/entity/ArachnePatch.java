/*
 * Epic Fight mob capability for ArachneEntity. onConstructed binds the entity, its armature and an
 * animator, then fills in the living animations before finalising. initAI puts an animated attack
 * goal built from ArachneCombatBehaviors.TYPE1 ahead of a chase goal, and updateMotion picks the
 * living motion on each update. The model and world matrices are both scaled by 2, hit effects use
 * blade particles and sounds, and stun requests are never applied.
 */
package org.zalnevo.arachne.entity;

import com.merlin204.avalon.entity.ai.AvalonAnimatedAttackGoal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;

import org.zalnevo.arachne.entity.ai.ArachneChaseGoal;
import org.zalnevo.arachne.entity.ai.ArachneCombatBehaviors;
import org.zalnevo.arachne.epicfight.ArachneAnimations;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.main.EpicFightSharedConstants;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.world.capabilities.entitypatch.Faction;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.StunType;

public class ArachnePatch<T extends ArachneEntity> extends MobPatch<T> {

    protected void initAnimator(Animator animator) {
        super.initAnimator(animator);
        animator.addLivingAnimation(LivingMotions.IDLE, ArachneAnimations.IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, ArachneAnimations.WALK);
        animator.addLivingAnimation(LivingMotions.DEATH, ArachneAnimations.DEATH);
    }


    public float getYRotLimit() {
        return 5F;
    }

    public Faction getFaction() {
        return Factions.NEUTRAL;
    }

    protected void initAI() {
        super.initAI();
        // The attack goal at priority 0 is tried before the chase goal at priority 1, which
        // receives 4.5F as its argument.
        original.f_21345_.m_25352_(0, new AvalonAnimatedAttackGoal<>(this, ArachneCombatBehaviors.TYPE1.build(this)));
        original.f_21345_.m_25352_(1, new ArachneChaseGoal(this, 4.5F));
    }

    public OpenMatrix4f getModelMatrix(float partialTicks) {
        return super.getModelMatrix(partialTicks).scale(2.0F, 2.0F, 2.0F);
    }

    public OpenMatrix4f getMatrix(float partialTick) {
        return super.getMatrix(partialTick).scale(2.0F, 2.0F, 2.0F);
    }

    public void onConstructed(T entityIn) {
        this.original = entityIn;
        this.armature = entityIn.getArmature();
        Animator animator = EpicFightSharedConstants.getAnimator(this);
        this.animator = animator;
        // initAnimator must run before postInit, so the living animations are in place when the
        // animator is finalised. The armature comes from the entity's static accessor.
        this.initAnimator(animator);
        animator.postInit();
    }

    public void updateMotion(boolean considerInaction) {
        // The checks run in order and the first match wins. A dead entity is always DEATH, and
        // inaction counts only when considerInaction is true.
        if (this.original.m_21223_() <= 0.0F) {
            this.currentLivingMotion = LivingMotions.DEATH;
        } else if (this.state.inaction() && considerInaction) {
            this.currentLivingMotion = LivingMotions.IDLE;
        } else if (this.original.m_20202_() != null) {
            this.currentLivingMotion = LivingMotions.MOUNT;
        } else if (this.original.m_20184_().f_82480_ < -0.550000011920929 || isAirborneState()) {
            this.currentLivingMotion = LivingMotions.FALL;
        } else if (this.original.f_267362_.m_267731_() > 0.005) {
            if (this.original.m_5912_()) {
                this.currentLivingMotion = LivingMotions.CHASE;
            } else {
                this.currentLivingMotion = LivingMotions.WALK;
            }
        } else {
            this.currentLivingMotion = LivingMotions.IDLE;
        }

        // There is no separate composite layer: the composite motion mirrors the living one.
        this.currentCompositeMotion = this.currentLivingMotion;
    }

    public HitParticleType getWeaponHitParticle(InteractionHand hand) {
        return EpicFightParticles.HIT_BLADE.get();
    }

    public SoundEvent getWeaponHitSound(InteractionHand hand) {
        return EpicFightSounds.BLADE_HIT.get();
    }

    public SoundEvent getSwingSound(InteractionHand hand) {
        return EpicFightSounds.WHOOSH_BIG.get();
    }

    public AssetAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) {
        return null;
    }

    /**
     * Returning false for every stun type and time reports the stun as not applied.
     */
    public boolean applyStun(StunType stunType, float stunTime) {
        return false;
    }
}
