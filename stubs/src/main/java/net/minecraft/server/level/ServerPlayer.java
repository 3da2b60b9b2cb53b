// Stand-in for Minecraft's ServerPlayer: its server, its respawn point, teleports and Forge's changeDimension.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public BlockPos respawnPosition;
    public ResourceKey<Level> respawnDimension = Level.f_46428_;
    public float respawnAngle;

    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level); this.f_8924_ = server; }
    public BlockPos m_8961_() { return respawnPosition; }
    public ResourceKey<Level> m_8963_() { return respawnDimension; }
    public float m_8962_() { return respawnAngle; }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != this.level) {
            this.level.removeEntity(this);
            this.level = level;
            level.m_7967_(this);
        }
        m_146884_(new Vec3(x, y, z));
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // The default portal info keeps the player's own position, motion and rotation, where
        // Minecraft searches the destination for an entry point.
        PortalInfo info = teleporter.getPortalInfo(this, destination, level -> new PortalInfo(m_20182_(), m_20184_(), yRot, xRot));
        m_8999_(destination, info.pos().f_82479_, info.pos().f_82480_, info.pos().f_82481_, info.yRot(), info.xRot());
        m_20256_(info.speed());
        return this;
    }
}
