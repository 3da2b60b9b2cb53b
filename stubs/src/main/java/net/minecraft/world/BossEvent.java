// Stand-in for Minecraft's BossEvent: a boss bar's id, colour, overlay and progress.
package net.minecraft.world;

import java.util.UUID;

public abstract class BossEvent {
    private final UUID id;
    public final BossBarColor color;
    public final BossBarOverlay overlay;
    public float progress = 1.0F;

    /**
     * Takes no name, unlike Minecraft's BossEvent, so a bar's title is not kept.
     */
    protected BossEvent(UUID id, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.color = color;
        this.overlay = overlay;
    }

    public UUID m_18860_() { return id; }
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor {
        PURPLE
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}
