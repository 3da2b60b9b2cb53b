package org.zalnevo.arachne.entity.venom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.model.Armature;

public class VenomProjectileRender extends EntityRenderer<VenomProjectile> {
    private AssetAccessor<? extends SkinnedMesh> meshAssetAccessor;

    public VenomProjectileRender(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(@NotNull VenomProjectile entity, float entityYaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // The accessor is cached on the first frame; the mesh itself is resolved through get() on
        // every frame.
        if (this.meshAssetAccessor == null) {
            this.meshAssetAccessor = entity.getMesh();
        }

        SkinnedMesh mesh = this.meshAssetAccessor.get();
        Armature armature = entity.getArmature();
        ResourceLocation texture = entity.getTexture();
        Pose pose = entity.getEmptyPose();

        // Yaw and pitch are interpolated between the previous and current tick so the model turns
        // smoothly between ticks; the extra 180 degrees flips the model to face along its flight
        // direction. Pushed first, so the pop undoes them and the caller's stack is left as it was.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()) + 180.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_())));

        armature.setPose(pose);
        // Translucent entity render type with full white tint, no overlay, posed through the
        // armature's matrices.
        mesh.draw(poseStack, bufferSource,  RenderType.m_110458_(texture), packedLight, 1.0F, 1.0F, 1.0F, 1.0F, OverlayTexture.f_118083_, armature, armature.getPoseMatrices());

        poseStack.m_85849_();
    }

    @NotNull
    @Override
    public ResourceLocation m_5478_(@NotNull VenomProjectile venomProjectile) {
        return venomProjectile.getTexture();
    }
}
