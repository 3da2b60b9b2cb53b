/*
 * Moves the patch's original entity in a straight line toward the patch's target on each update,
 * as long as the two are at least dis apart, then turns it toward the target. Both overrides check
 * inaction() on the entity state, so nothing moves while it is true. When f_19862_ is set, the
 * step also rises by Y_SPEED so the entity climbs.
 */
package org.zalnevo.arachne.entity.ai;

import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import org.zalnevo.arachne.entity.ArachnePatch;

public class ArachneChaseGoal extends Goal {
    private final ArachnePatch<?> arachnePatch;
    /**
     * Threshold for the m_20270_ comparison; once the result drops below it, the entity stops
     * stepping.
     */
    private final float dis;
    private static final float Y_SPEED=2;
    public ArachneChaseGoal(ArachnePatch<?> arachnePatch,float dis){
        this.arachnePatch=arachnePatch;
        this.dis=dis;
    }

    @Override
    public boolean m_8036_() {
        return  !arachnePatch.getEntityState().inaction() && arachnePatch.getTarget()!=null;
    }
    @Override
    public void m_8037_() {
        if (arachnePatch.getEntityState().inaction()){
            return;
        }
        if (arachnePatch.getTarget().m_20270_(arachnePatch.getOriginal())>=dis){
            // Normalising and then scaling by 0.35 gives a fixed step length whatever the gap; for
            // a target straight east, dir is (0.35, 0, 0). Only the x and z parts of dir are used
            // below.
            Vec3 dir=arachnePatch.getTarget().m_20182_().m_82546_((arachnePatch.getOriginal()).m_20182_()).m_82541_().m_82490_(0.35F);
            // climb when blocked horizontally
            if (arachnePatch.getOriginal().f_19862_){
                // The y part of dir is replaced by Y_SPEED, so the entity climbs at a fixed rate
                // however high the target is.
                arachnePatch.getOriginal().m_6478_(MoverType.SELF, new Vec3(dir.f_82479_,Y_SPEED,dir.f_82481_));
            }else {
                arachnePatch.getOriginal().m_6478_(MoverType.SELF, new Vec3(dir.f_82479_,0,dir.f_82481_));
            }
            arachnePatch.rotateTo(arachnePatch.getTarget(),25,true);
        }
    }
}
