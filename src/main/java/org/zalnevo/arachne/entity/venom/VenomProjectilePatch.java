/*
 * Epic Fight projectile patch for the venom glob: it sets no strike limit, returns no damage
 * source of its own, and builds the model matrix from the glob's rotation.
 */
package org.zalnevo.arachne.entity.venom;

import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.capabilities.projectile.ProjectilePatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

public class VenomProjectilePatch<T extends VenomProjectile> extends ProjectilePatch<T> {
    @Override
    protected void setMaxStrikes(T projectile, int maxStrikes) {

    }

    public EpicFightDamageSource createEpicFightDamageSource() {
        return null;
    }


    /**
     * Builds the model matrix with no translation and unit scale. It passes the previous and
     * current values of the same two rotation fields the renderer interpolates, negated, and
     * blends them by partialTicks.
     */
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        return MathUtils.getModelMatrixIntegral(0.0F, 0.0F, 0.0F, 0.0F,0.0F, 0.0F,
                -this.original.f_19860_, -this.original.m_146909_(), -this.original.f_19859_, -this.original.m_146908_(),partialTicks, 1.0F, 1.0F, 1.0F);
    }
}
