/*
 * Sends one message over the given channel to every connected player.
 */
package org.zalnevo.arachne.network;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketRelay {
    public static <MSG> void sendToAll(SimpleChannel channel, MSG message) {
        channel.send(PacketDistributor.ALL.noArg(), message);
    }
}
