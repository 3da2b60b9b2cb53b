package org.zalnevo.arachne.util;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.NotNull;

/**
 * Places the entity on the given block, centred on x and z, at rest and with its rotation kept.
 */
public class PositionTeleporter implements ITeleporter {
    private final BlockPos pos;

    public PositionTeleporter(@NotNull BlockPos pos) {
        this.pos = pos;
    }

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // defaultPortalInfo is ignored, so no portal is searched for or built. Motion is zeroed
        // and the entity's own yaw and pitch are kept.
        return new PortalInfo(Vec3.m_82539_(this.pos), Vec3.f_82478_, entity.m_146908_(), entity.m_146909_());
    }
}
