// Stand-in for Epic Fight's EpicFightParticles.
package yesman.epicfight.particle;

import java.util.function.Supplier;

public class EpicFightParticles {
    private static final HitParticleType HIT_BLADE_TYPE = new HitParticleType();
    public static final Supplier<HitParticleType> HIT_BLADE = () -> HIT_BLADE_TYPE;
}
