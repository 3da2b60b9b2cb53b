// Stand-in for Minecraft's DamageSource: no damage types here.
package net.minecraft.world.damagesource;

public class DamageSource {
}
