// Stand-in for Epic Fight's AnimationManager: accessors named <ns>:<id>, built when the registry event runs the builders.
package yesman.epicfight.api.animation;

import java.util.function.Consumer;
import java.util.function.Function;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
    public static class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        public final String id;
        private A animation;

        private AnimationAccessor(String id) { this.id = id; }

        @Override
        public A get() { return animation; }
    }

    public static class AnimationBuilder {
        private final String namespace;

        private AnimationBuilder(String namespace) { this.namespace = namespace; }

        public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(String id, Function<AnimationAccessor<A>, A> constructor) {
            AnimationAccessor<A> accessor = new AnimationAccessor<>(namespace + ":" + id);
            accessor.animation = constructor.apply(accessor);
            return accessor;
        }
    }

    public static class AnimationRegistryEvent {
        public void newBuilder(String namespace, Consumer<AnimationBuilder> builder) { builder.accept(new AnimationBuilder(namespace)); }
    }
}
