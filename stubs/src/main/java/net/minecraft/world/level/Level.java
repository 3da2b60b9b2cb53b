// Stand-in for Minecraft's Level: entities joining, ticking and leaving, blocks (air where unset),
// particles and sounds counted, not played. A client level is this class with f_46443_ true.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<ParticleOptions, Integer> particles = new HashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public BlockPos sharedSpawn = new BlockPos(0, 64, 0);

    public Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.f_46443_ = clientSide; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    public BlockPos m_220360_() { return sharedSpawn; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * Counts the call here, unlike Minecraft, where a server level does nothing and a client level
     * spawns the particle.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.merge(particle, 1, Integer::sum);
    }

    /**
     * Always true and adds even an entity already present, unlike Minecraft's server level, which
     * refuses a duplicate UUID and returns false.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity.patch != null) entity.patch.onJoinWorld();
        for (Entity other : List.copyOf(entities)) {
            // Every player sees every entity here, with no tracking range.
            if (other instanceof ServerPlayer player && other != entity) entity.m_6457_(player);
            if (entity instanceof ServerPlayer player && other != entity) other.m_6457_(player);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
        for (Entity other : List.copyOf(entities)) {
            if (other instanceof ServerPlayer player) entity.m_6452_(player);
            if (entity instanceof ServerPlayer player) other.m_6452_(player);
        }
        entity.onRemovedFromWorld();
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.m_8119_();
            if (entity.patch != null) entity.patch.tick();
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) removeEntity(entity);
        }
    }
}
