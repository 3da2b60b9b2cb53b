// Stand-in for Epic Fight's Animator: living animations per motion and one action at a time, 60 frames a second.
// Each tick it fires the events whose time has come and, while an attack phase is between its start and end frames, hurts once
// each living entity within the attacker's width by its ATTACK_DAMAGE. The entity is in action while one plays.
package yesman.epicfight.api.animation;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.EntityState;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class Animator {
    private final MobPatch<?> entitypatch;
    public final Map<LivingMotions, AssetAccessor<? extends StaticAnimation>> livingAnimations = new EnumMap<>(LivingMotions.class);
    public AssetAccessor<? extends StaticAnimation> action;
    private int ticks;
    private final Set<Entity> hurt = new HashSet<>();

    public Animator(MobPatch<?> entitypatch) { this.entitypatch = entitypatch; }
    public void addLivingAnimation(LivingMotions motion, AssetAccessor<? extends StaticAnimation> animation) { livingAnimations.put(motion, animation); }
    public void postInit() {}

    public void playAnimation(AssetAccessor<? extends StaticAnimation> animation) {
        action = animation;
        ticks = 0;
        hurt.clear();
        entitypatch.state = EntityState.INACTION;
    }

    public void tick() {
        if (action == null) return;
        StaticAnimation animation = action.get();
        float previous = ticks / 20.0F, now = ++ticks / 20.0F;
        AnimationEvent.Side otherSide = entitypatch.getOriginal().m_9236_().f_46443_ ? AnimationEvent.Side.SERVER : AnimationEvent.Side.CLIENT;
        for (AnimationEvent event : animation.events) {
            if (event.side != otherSide && event.start <= now && previous < event.end) event.event.fire(entitypatch, action, null);
        }
        if (animation instanceof AttackAnimation attack) {
            for (AttackAnimation.Phase phase : attack.phases) {
                if (phase.startFrame <= now * 60 && previous * 60 < phase.endFrame) hurtAround();
            }
        }
        if (now >= animation.getTotalTime()) {
            action = null;
            entitypatch.state = EntityState.DEFAULT;
        }
    }

    private void hurtAround() {
        Mob attacker = entitypatch.getOriginal();
        for (Entity entity : List.copyOf(attacker.m_9236_().entities)) {
            // Uses distance within the attacker's width, not the phase colliders Epic Fight tests.
            if (entity != attacker && entity instanceof LivingEntity living && entity.m_20270_(attacker) <= attacker.type.width && hurt.add(entity)) {
                living.m_6469_(new DamageSource(), (float) attacker.getAttributeValue(Attributes.f_22281_));
            }
        }
    }
}
