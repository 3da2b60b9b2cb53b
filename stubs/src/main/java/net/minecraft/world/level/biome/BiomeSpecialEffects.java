// Stand-in for Minecraft's BiomeSpecialEffects: the values its builder sets.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

public class BiomeSpecialEffects {
    public int fogColor;
    public int waterColor;
    public int waterFogColor;
    public int skyColor;
    public AmbientParticleSettings ambientParticle;
    public Holder<SoundEvent> ambientLoopSound;
    public AmbientMoodSettings ambientMoodSettings;
    public AmbientAdditionsSettings ambientAdditionsSettings;
    public Music backgroundMusic;

    public static class Builder {
        private final BiomeSpecialEffects effects = new BiomeSpecialEffects();

        public Builder m_48019_(int fogColor) { effects.fogColor = fogColor; return this; }
        public Builder m_48034_(int waterColor) { effects.waterColor = waterColor; return this; }
        public Builder m_48037_(int waterFogColor) { effects.waterFogColor = waterFogColor; return this; }
        public Builder m_48040_(int skyColor) { effects.skyColor = skyColor; return this; }
        public Builder m_48029_(AmbientParticleSettings particle) { effects.ambientParticle = particle; return this; }
        public Builder m_48023_(Holder<SoundEvent> sound) { effects.ambientLoopSound = sound; return this; }
        public Builder m_48027_(AmbientMoodSettings settings) { effects.ambientMoodSettings = settings; return this; }
        public Builder m_48025_(AmbientAdditionsSettings settings) { effects.ambientAdditionsSettings = settings; return this; }
        public Builder m_48021_(Music music) { effects.backgroundMusic = music; return this; }
        /**
         * Returns even with colors unset, unlike Minecraft, which throws when fog, water, water
         * fog or sky color is missing.
         */
        public BiomeSpecialEffects m_48018_() { return effects; }
    }
}
