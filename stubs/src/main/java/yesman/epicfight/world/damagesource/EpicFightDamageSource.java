// Stand-in for Epic Fight's EpicFightDamageSource.
package yesman.epicfight.world.damagesource;

import net.minecraft.world.damagesource.DamageSource;

public class EpicFightDamageSource extends DamageSource {
}
