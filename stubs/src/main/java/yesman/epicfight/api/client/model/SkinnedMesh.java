// Stand-in for Epic Fight's SkinnedMesh: draw records the pose and render type, and draws nothing.
package yesman.epicfight.api.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class SkinnedMesh {
    public final List<Draw> draws = new ArrayList<>();

    /**
     * All four arguments are ignored, so parts and properties have no effect, unlike Epic Fight's
     * mesh, which is built from them.
     */
    public SkinnedMesh(Map<String, float[]> arrayMap, Map<String, int[]> parts, SkinnedMesh parent, Map<String, String> properties) {}

    public void draw(PoseStack poseStack, MultiBufferSource bufferSources, RenderType renderType, int packedLight, float r, float g, float b, float a, int overlay, Armature armature, OpenMatrix4f[] poses) {
        draws.add(new Draw(new Matrix4f(poseStack.pose()), renderType));
    }

    public record Draw(Matrix4f pose, RenderType renderType) {
    }
}
