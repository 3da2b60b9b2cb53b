// Stand-in for Epic Fight's MathUtils.
package yesman.epicfight.api.utils.math;

import net.minecraft.util.Mth;

public class MathUtils {
    /** Translation, then yaw about Y and pitch about X (degrees), each interpolated by partialTick, then the scale. */
    public static OpenMatrix4f getModelMatrixIntegral(float xPosO, float xPos, float yPosO, float yPos, float zPosO, float zPos, float xRotO, float xRot, float yRotO, float yRot, float partialTick, float scaleX, float scaleY, float scaleZ) {
        OpenMatrix4f matrix = new OpenMatrix4f();
        matrix.translate(Mth.m_14179_(partialTick, xPosO, xPos), Mth.m_14179_(partialTick, yPosO, yPos), Mth.m_14179_(partialTick, zPosO, zPos))
                .rotateY((float) Math.toRadians(Mth.m_14179_(partialTick, yRotO, yRot)))
                .rotateX((float) Math.toRadians(Mth.m_14179_(partialTick, xRotO, xRot)));
        return matrix.scale(scaleX, scaleY, scaleZ);
    }
}
