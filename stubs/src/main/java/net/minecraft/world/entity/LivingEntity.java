// Stand-in for Minecraft's LivingEntity: attributes, health, effects, pushing and walk speed.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float health;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); this.health = m_21233_(); }
    /**
     * Read from the type, not from a per-entity attribute map as in Minecraft.
     */
    public double getAttributeValue(Attribute attribute) { return type.attributes == null ? attribute.defaultValue : type.attributes.getValue(attribute); }
    public float m_21223_() { return health; }
    public final float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {}
    /**
     * Replaces any instance of the same effect, where Minecraft keeps the stronger or longer one.
     */
    public final boolean m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.EMPTY; }
    protected void m_7324_(Entity entity) {}
    protected void serverAiStep() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!level.f_46443_) serverAiStep();
        for (Entity entity : List.copyOf(level.entities)) {
            if (entity != this && entity.getBoundingBox().intersects(getBoundingBox())) m_7324_(entity);
        }
        Vec3 moved = m_20182_().m_82546_(oldPosition);
        // Set straight to the horizontal distance times 4, capped at 1, so 0.1 blocks gives 0.4,
        // where Minecraft eases toward that value.
        f_267362_.speed = (float) Math.min(1, Math.sqrt(moved.f_82479_ * moved.f_82479_ + moved.f_82481_ * moved.f_82481_) * 4);
    }
}
