// Stand-in for Epic Fight's AnimationEvent: a callback the animator fires on its side, at a time or on each tick of a period (seconds).
package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public abstract class AnimationEvent {
    public final float start;
    public final float end;
    public final Event event;
    public final Side side;

    protected AnimationEvent(float start, float end, Event event, Side side) {
        this.start = start;
        this.end = end;
        this.event = event;
        this.side = side;
    }

    public enum Side {
        CLIENT, SERVER, BOTH
    }

    public interface Event {
        void fire(MobPatch<?> entityPatch, AssetAccessor<? extends StaticAnimation> self, Object params);
    }

    public static class InTimeEvent<T> extends AnimationEvent {
        private InTimeEvent(float time, Event event, Side side) { super(time, time, event, side); }
        public static InTimeEvent<Event> create(float time, Event event, Side side) { return new InTimeEvent<>(time, event, side); }
    }

    public static class InPeriodEvent<T> extends AnimationEvent {
        private InPeriodEvent(float start, float end, Event event, Side side) { super(start, end, event, side); }
        public static InPeriodEvent<Event> create(float start, float end, Event event, Side side) { return new InPeriodEvent<>(start, end, event, side); }
    }
}
