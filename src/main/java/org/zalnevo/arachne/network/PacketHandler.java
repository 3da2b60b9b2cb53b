/*
 * Sets up the mod's one network channel and registers the boss-bar sync packet on it; register()
 * has to run before any SyncBossBarPacket is sent.
 */
package org.zalnevo.arachne.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.zalnevo.arachne.network.packet.client.SyncBossBarPacket;

public class PacketHandler {
    /**
     * Both the client check and the server check compare against this string, so a peer reporting
     * any other version is refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Discriminator 0 belongs to this packet; any further packet type needs its own index.
        INSTANCE.registerMessage(0, SyncBossBarPacket.class, SyncBossBarPacket::encode, SyncBossBarPacket::decode, SyncBossBarPacket::handle);
    }
}
