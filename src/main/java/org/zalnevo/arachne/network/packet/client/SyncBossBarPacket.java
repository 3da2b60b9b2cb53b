/*
 * Carries a boss bar's UUID and its entity's numeric id from the server to clients; decode reads
 * the fields in the order encode wrote them, and handle records the pair in BossBar.BOSSES.
 */
package org.zalnevo.arachne.network.packet.client;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.zalnevo.arachne.client.gui.BossBar;

/**
 * Tells clients which entity a boss bar belongs to.
 */
public class SyncBossBarPacket {
    private final UUID bossBarId;
    private final int entityId;

    public SyncBossBarPacket(UUID bossBarId, int entityId) {
        this.bossBarId = bossBarId;
        this.entityId = entityId;
    }

    public static void encode(SyncBossBarPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.bossBarId);
        buffer.writeInt(packet.entityId);
    }

    /**
     * The UUID is read before the int, mirroring encode; swapping either side corrupts both
     * fields.
     */
    public static SyncBossBarPacket decode(FriendlyByteBuf buffer) {
        return new SyncBossBarPacket(buffer.m_130259_(), buffer.readInt());
    }

    public static void handle(SyncBossBarPacket packet, Supplier<NetworkEvent.Context> context) {
        // The map write is queued onto the main thread instead of running on the network thread; a
        // repeated bar UUID overwrites the earlier entity id.
        context.get().enqueueWork(() -> BossBar.BOSSES.put(packet.bossBarId, packet.entityId));
        context.get().setPacketHandled(true);
    }
}
