// Stand-in for Epic Fight's Meshes: MeshAccessor builds its mesh through the loader on first get().
package yesman.epicfight.api.client.model;

import java.util.function.Function;

import yesman.epicfight.api.asset.AssetAccessor;

public class Meshes {
    public static class MeshAccessor<M extends SkinnedMesh> implements AssetAccessor<M> {
        private final Function<JsonModelLoader, M> loader;
        private M mesh;

        private MeshAccessor(Function<JsonModelLoader, M> loader) { this.loader = loader; }

        public static <M extends SkinnedMesh> MeshAccessor<M> create(String namespace, String path, Function<JsonModelLoader, M> loader) {
            // Ignores namespace and path, whereas Epic Fight loads the mesh file they name.
            return new MeshAccessor<>(loader);
        }

        @Override
        public M get() { if (mesh == null) mesh = loader.apply(new JsonModelLoader()); return mesh; }
    }
}
