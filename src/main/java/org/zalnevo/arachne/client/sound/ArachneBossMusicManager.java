package org.zalnevo.arachne.client.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.zalnevo.arachne.entity.ArachneEntity;

/**
 * Plays one boss music at a time through the client's sound manager.
 */
@OnlyIn(Dist.CLIENT)
public class ArachneBossMusicManager {
    /**
     * Holds the last instance started here, and is null before the first start and after
     * stopBossMusic.
     */
    private static SoundInstance bossMusic;

    /**
     * Several callers can ask for music at once, yet a new instance is made only when none is held
     * or the held one is no longer playing.
     */
    public static void startBossMusic(Player player, ArachneEntity arachne) {
        SoundManager soundManager = Minecraft.m_91087_().m_91106_();
        // A music that is still playing is left alone, so several bosses do not stack it.
        if (bossMusic == null || !soundManager.m_120403_(bossMusic)) {
            bossMusic = SimpleSoundInstance.m_119745_(ArachneSounds.BOSS_MUSIC.get());
            soundManager.m_120367_(bossMusic);
        }
    }

    /**
     * Does nothing when no instance is held. Clearing the field makes the next start build a fresh
     * instance.
     */
    public static void stopBossMusic() {
        if (bossMusic != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(bossMusic);
            bossMusic = null;
        }
    }
}
