// Stand-in for Epic Fight's json model loader: builds meshes from empty data.
package yesman.epicfight.api.client.model;

import java.util.Map;

public class JsonModelLoader {
    public <M extends SkinnedMesh> M loadSkinnedMesh(MeshConstructor<M> constructor) { return constructor.invoke(Map.of(), Map.of(), null, Map.of()); }

    public interface MeshConstructor<M> {
        M invoke(Map<String, float[]> arrayMap, Map<String, int[]> parts, SkinnedMesh parent, Map<String, String> properties);
    }
}
