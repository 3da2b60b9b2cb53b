package org.zalnevo.arachne.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Links each boss bar to its entity: the bar's UUID to the entity's numeric id, filled on the server
 * and, through SyncBossBarPacket, on clients.
 */
public class BossBar {
    /**
     * SyncBossBarPacket writes this plain HashMap only from enqueueWork, never from the network
     * thread.
     */
    public static final Map<UUID, Integer> BOSSES = new HashMap<>();
}
