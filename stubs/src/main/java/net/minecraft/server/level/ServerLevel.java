// Stand-in for Minecraft's ServerLevel: a server-side Level built from its LevelStem.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;

public class ServerLevel extends Level {
    public final LevelStem stem;

    public ServerLevel(ResourceKey<Level> dimension, LevelStem stem) { super(dimension, false); this.stem = stem; }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_143280_(EntityType<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity.type == type && predicate.test((T) entity)) found.add((T) entity);
        }
        return found;
    }

    /** A count of 0 sends one particle whose offsets are its motion, as in vanilla. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.merge(type, Math.max(count, 1), Integer::sum);
        // Returns count; vanilla returns how many players were sent the particles.
        return count;
    }
}
