// Replacement for Avalon's AvalonCombatBehaviors: series of behaviours with weights, cooldowns in ticks and chains.
// A series may start when it is off cooldown and its first behaviour's limits hold; one is drawn by weight; each later behaviour
// plays after the one before ends, if its own limits hold, else the chain ends; the series' cooldown starts when its chain ends.
// Series here are never interrupted and never loop.
package com.merlin204.avalon.entity.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.merlin204.avalon.entity.condition.TargetInGirdCondition;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class AvalonCombatBehaviors<T extends MobPatch<?>> {
    private final T mobpatch;
    private final List<BehaviorSeries.Builder> series;
    private final int[] cooldowns;
    private final Random random = new Random();
    private BehaviorSeries.Builder current;
    private int index;

    private AvalonCombatBehaviors(T mobpatch, List<BehaviorSeries.Builder> series) {
        this.mobpatch = mobpatch;
        this.series = series;
        this.cooldowns = new int[series.size()];
    }

    @SuppressWarnings("rawtypes")
    public static Builder builder() { return new Builder<>(); }

    public void tick() {
        for (int i = 0; i < cooldowns.length; i++) if (cooldowns[i] > 0) cooldowns[i]--;
        if (mobpatch.getEntityState().inaction()) return;
        if (current != null) {
            if (++index < current.behaviors.size() && current.behaviors.get(index).check(mobpatch)) {
                current.behaviors.get(index).play(mobpatch);
                return;
            }
            cooldowns[series.indexOf(current)] = current.cooldown;
            current = null;
            return;
        }
        List<BehaviorSeries.Builder> ready = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < cooldowns.length; i++) {
            if (cooldowns[i] == 0 && series.get(i).behaviors.get(0).check(mobpatch)) {
                ready.add(series.get(i));
                total += series.get(i).weight;
            }
        }
        if (total == 0) return;
        int draw = random.nextInt(total);
        for (BehaviorSeries.Builder candidate : ready) {
            draw -= candidate.weight;
            if (draw < 0) {
                current = candidate;
                index = 0;
                candidate.behaviors.get(0).play(mobpatch);
                return;
            }
        }
    }

    public static class Builder<T extends MobPatch<?>> {
        private final List<BehaviorSeries.Builder> series = new ArrayList<>();

        public Builder<T> newBehaviorSeries(BehaviorSeries.Builder builder) { series.add(builder); return this; }
        public AvalonCombatBehaviors<T> build(T mobpatch) { return new AvalonCombatBehaviors<>(mobpatch, series); }
    }

    public static class BehaviorSeries {
        public static Builder builder() { return new Builder(); }

        public static class Builder {
            private final List<Behavior.Builder> behaviors = new ArrayList<>();
            private int weight;
            private int cooldown;
            private boolean canBeInterrupted;
            private boolean looping;

            public Builder weight(int weight) { this.weight = weight; return this; }
            public Builder cooldown(int cooldown) { this.cooldown = cooldown; return this; }
            public Builder canBeInterrupted(boolean canBeInterrupted) { this.canBeInterrupted = canBeInterrupted; return this; }
            public Builder looping(boolean looping) { this.looping = looping; return this; }
            public Builder nextBehavior(Behavior.Builder behavior) { behaviors.add(behavior); return this; }
        }
    }

    public static class Behavior {
        public static Builder builder() { return new Builder(); }

        public static class Builder {
            private AnimationAccessor<? extends StaticAnimation> animation;
            private TargetInGirdCondition predicate;
            private double minDistance = 0;
            private double maxDistance = Double.MAX_VALUE;
            private double minAngle = 0;
            private double maxAngle = 180;

            public Builder animationBehavior(AnimationAccessor<? extends StaticAnimation> animation) { this.animation = animation; return this; }
            public Builder predicate(TargetInGirdCondition predicate) { this.predicate = predicate; return this; }

            public Builder withinDistance(double min, double max) {
                this.minDistance = min;
                this.maxDistance = max;
                return this;
            }

            public Builder withinAngle(double min, double max) {
                this.minAngle = min;
                this.maxAngle = max;
                return this;
            }

            boolean check(MobPatch<?> mobpatch) {
                LivingEntity target = mobpatch.getTarget();
                if (target == null) return false;
                double distance = target.m_20270_(mobpatch.getOriginal());
                double[] local = TargetInGirdCondition.toLocal(mobpatch.getOriginal(), target);
                double angle = Math.abs(Math.toDegrees(Math.atan2(local[0], local[1])));
                return distance >= minDistance && distance <= maxDistance && angle >= minAngle && angle <= maxAngle
                        && (predicate == null || predicate.predicate(mobpatch));
            }

            void play(MobPatch<?> mobpatch) { mobpatch.getAnimator().playAnimation(animation); }
        }
    }
}
