// Stand-in for Epic Fight's MobPatch: animator, state and motion of a mob; AI set up when it joins a server level,
// and each tick the animator then updateMotion.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public abstract class MobPatch<T extends Mob> extends EntityPatch<T> {
    protected Armature armature;
    protected Animator animator;
    public EntityState state = EntityState.DEFAULT;
    public LivingMotions currentLivingMotion = LivingMotions.IDLE;
    public LivingMotions currentCompositeMotion = LivingMotions.IDLE;

    protected void initAnimator(Animator animator) {}
    protected void initAI() {}

    public abstract void updateMotion(boolean considerInaction);

    @Override
    public void onJoinWorld() { if (!original.m_9236_().f_46443_) initAI(); }

    @Override
    public void tick() { animator.tick(); updateMotion(true); }
    public Animator getAnimator() { return animator; }
    public EntityState getEntityState() { return state; }
    public boolean isAirborneState() { return false; }
    public LivingEntity getTarget() { return original.m_5448_(); }
    public float getYRot() { return original.m_146908_(); }

    /** Turns the yaw toward the target by at most the limit. */
    public void rotateTo(Entity target, float limit, boolean syncPacket) {
        Vec3 toTarget = target.m_20182_().m_82546_(original.m_20182_());
        float yaw = (float) Math.toDegrees(Math.atan2(toTarget.f_82481_, toTarget.f_82479_)) - 90.0F;
        original.yRot += Math.max(-limit, Math.min(limit, Mth.wrapDegrees(yaw - original.yRot)));
    }

    public OpenMatrix4f getModelMatrix(float partialTicks) { return bodyMatrix(partialTicks); }
    public OpenMatrix4f getMatrix(float partialTicks) { return bodyMatrix(partialTicks); }

    private OpenMatrix4f bodyMatrix(float partialTicks) {
        return MathUtils.getModelMatrixIntegral(0, 0, 0, 0, 0, 0, 0, 0, -original.f_19859_, -original.m_146908_(), partialTicks, 1, 1, 1);
    }
}
