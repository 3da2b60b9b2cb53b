// Stand-in for Minecraft's AreaEffectCloud: holds its settings and effects and counts its duration down.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AreaEffectCloud extends Entity {
    public static final EntityType<AreaEffectCloud> TYPE = EntityType.Builder.<AreaEffectCloud>m_20704_(null, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20712_("minecraft:area_effect_cloud");
    public float radius = 3.0F;
    public float radiusOnUse;
    public float radiusPerTick;
    public int waitTime = 20;
    public int duration = 600;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public LivingEntity owner;
    public ParticleOptions particle;

    public AreaEffectCloud(Level level, double x, double y, double z) { super(TYPE, level); m_146884_(new Vec3(x, y, z)); }
    public void m_19712_(float radius) { this.radius = radius; }
    public float m_19743_() { return radius; }
    public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
    public void m_19740_(int waitTime) { this.waitTime = waitTime; }
    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
    public int m_19748_() { return duration; }
    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
    public void m_19718_(LivingEntity owner) { this.owner = owner; }
    public void m_19724_(ParticleOptions particle) { this.particle = particle; }

    /**
     * Each tick only lowers duration and removes the cloud at 0, where Minecraft keeps duration
     * fixed, waits out waitTime, shrinks by radiusPerTick and applies the effects.
     */
    @Override
    public void m_8119_() { super.m_8119_(); if (--duration <= 0) m_146870_(); }
}
