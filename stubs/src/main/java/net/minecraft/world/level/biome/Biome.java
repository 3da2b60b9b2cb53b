// Stand-in for Minecraft's Biome: the values its builder sets.
package net.minecraft.world.level.biome;

public class Biome {
    public boolean hasPrecipitation;
    public float temperature;
    public float downfall;
    public BiomeSpecialEffects specialEffects;
    public BiomeGenerationSettings generationSettings;
    public MobSpawnSettings mobSettings;

    public static class BiomeBuilder {
        private final Biome biome = new Biome();

        public BiomeBuilder m_264558_(boolean hasPrecipitation) { biome.hasPrecipitation = hasPrecipitation; return this; }
        public BiomeBuilder m_47609_(float temperature) { biome.temperature = temperature; return this; }
        public BiomeBuilder m_47611_(float downfall) { biome.downfall = downfall; return this; }
        public BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings) { biome.generationSettings = generationSettings; return this; }
        public BiomeBuilder m_47605_(MobSpawnSettings mobSettings) { biome.mobSettings = mobSettings; return this; }
        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) { biome.specialEffects = effects; return this; }
        /**
         * Returns even with values unset, unlike Minecraft, which throws when a required value is
         * missing.
         */
        public Biome m_47592_() { return biome; }
    }
}
