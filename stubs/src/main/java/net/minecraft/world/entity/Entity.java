// Stand-in for Minecraft's Entity: id, type, level, position, motion, rotations, box and random,
// with Forge's removal hook and the Epic Fight patch that Forge's capabilities would attach.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    public final EntityType<?> type;
    public final EntityPatch<?> patch;
    protected Level level;
    protected final RandomSource f_19796_ = new RandomSource();
    private Vec3 position = Vec3.f_82478_;
    public Vec3 oldPosition = Vec3.f_82478_;
    private Vec3 motion = Vec3.f_82478_;
    public float yRot;
    public float xRot;
    public float f_19859_;
    public float f_19860_;
    public boolean f_19862_;
    public Entity vehicle;
    private boolean noGravity;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.patch = EpicFightCapabilities.attach(this);
    }

    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }

    public void m_8119_() {
        oldPosition = position;
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public Vec3 m_20182_() { return position; }
    public final double m_20185_() { return position.f_82479_; }
    public final double m_20186_() { return position.f_82480_; }
    public final double m_20189_() { return position.f_82481_; }
    public final void m_146884_(Vec3 pos) { this.position = pos; }
    public BlockPos m_20183_() { return BlockPos.containing(position); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public final float m_20206_() { return type.height; }
    public float m_20192_() { return type.height * 0.85F; }
    public final Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }

    public AABB getBoundingBox() {
        double r = type.width / 2;
        return new AABB(m_20185_() - r, m_20186_(), m_20189_() - r, m_20185_() + r, m_20186_() + type.height, m_20189_() + r);
    }

    public float m_20270_(Entity entity) { return (float) entity.position.m_82546_(position).m_82553_(); }

    /** Adds the movement to the position; f_19862_ tells whether the block moved into is solid. */
    public void m_6478_(MoverType type, Vec3 movement) { position = position.m_82549_(movement); f_19862_ = !level.m_8055_(m_20183_()).m_60795_(); }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the flag, where Minecraft's discard also removes the entity from its level.
     */
    public final void m_146870_() { removed = true; }
    /**
     * No custom name is checked, and minecraft:zombie gives entity.minecraft.zombie.
     */
    public Component m_5446_() { return Component.m_237115_("entity." + type.id.replace(':', '.')); }
    /**
     * Volume and pitch are ignored, and the sound is only added to the level's list rather than
     * played at the entity.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.sounds.add(sound); }
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public void onRemovedFromWorld() {}
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    /**
     * Only the subclass data is saved and loaded here, where Minecraft also handles position,
     * motion, rotation and the other base fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }
}
