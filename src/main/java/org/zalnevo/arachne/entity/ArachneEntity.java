/*
 * Boss mob that carries a server boss bar, client boss music and Epic Fight mesh assets. On the
 * server side, the constructor records the bar's id against the entity id in BossBar.BOSSES and
 * broadcasts a SyncBossBarPacket. Player tracking then adds and removes viewers, and the ticks
 * keep the bar's progress at the ratio of m_21223_ to m_21233_. On the client, the tick starts
 * music once through ArachneBossMusicManager, and death or removal stops it. Incoming amounts are
 * capped at 30, and Epic Fight behaviour comes from the ArachnePatch capability that getPatch
 * fetches.
 */
package org.zalnevo.arachne.entity;

import com.merlin204.avalon.entity.IAvalonMeshEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.zalnevo.arachne.client.gui.BossBar;
import org.zalnevo.arachne.client.sound.ArachneBossMusicManager;
import org.zalnevo.arachne.entity.ai.ArachneTargetSelector;
import org.zalnevo.arachne.network.PacketHandler;
import org.zalnevo.arachne.network.PacketRelay;
import org.zalnevo.arachne.network.packet.client.SyncBossBarPacket;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class ArachneEntity extends PathfinderMob implements IAvalonMeshEntity {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "textures/entity/arachne.png");
    private static final ResourceLocation TEXTURE_L = ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "textures/entity/arachne_l.png");
    /**
     * The armature and mesh accessors are static, so every instance shares the same loaded assets.
     * getArmature, getMesh and the texture getters only return these.
     */
    private static final Armatures.ArmatureAccessor<Armature> ARMATURE = Armatures.ArmatureAccessor.create("epicfight_arachne", "entity/arachne", Armature::new);
    private static final AssetAccessor<? extends SkinnedMesh> MESH = Meshes.MeshAccessor.create("epicfight_arachne", "entity/arachne",
            (jsonModelLoader) -> jsonModelLoader.loadSkinnedMesh(SkinnedMesh::new));
    protected final ServerBossEvent bossInfo;
    /**
     * Guards startMusic so the tick calls it only until a local player exists. stopMusic clears
     * the flag, so a later client tick would start the music again.
     */
    private boolean musicStarted = false;

    public ArachneEntity(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        // Built before the side check, so both sides hold a bar object, but only the server branch
        // registers and syncs it.
        this.bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
        if (!this.m_9236_().f_46443_) {
            BossBar.BOSSES.put(this.bossInfo.m_18860_(), this.m_19879_());
            // Server logic: sync the boss bar to all players
            PacketRelay.sendToAll(PacketHandler.INSTANCE, new SyncBossBarPacket(this.bossInfo.m_18860_(), this.m_19879_()));
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void startMusic() {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            ArachneBossMusicManager.startBossMusic(player, this);
            this.musicStarted = true;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void stopMusic() {
        ArachneBossMusicManager.stopBossMusic();
        this.musicStarted = false;
    }

    public void m_8119_() {
        super.m_8119_();
        // startMusic and stopMusic are client-only, so this is the branch that may call them.
        // startMusic leaves musicStarted false when there is no local player, so it is retried
        // every tick.
        if (this.m_9236_().f_46443_) {
            if (!this.musicStarted) {
                this.startMusic();
            }
            Minecraft.m_91087_().m_91397_().m_120186_();
        } else {
            // Progress is the ratio of the two values, e.g. 250 of 1000 gives 0.25. m_8024_ sets
            // the same value again.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        }

    }

    public ArachnePatch<?> getPatch() {
        return EpicFightCapabilities.getEntityPatch(this, ArachnePatch.class);
    }


    protected void m_8024_() {
        super.m_8024_();
        if (!this.m_9236_().m_5776_()) {
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        }
    }

    protected void m_8099_() {
        super.m_8099_();
        // Added after super.m_8099_, so it joins whatever goals the superclass put in f_21346_
        // rather than replacing them.
        this.f_21346_.m_25352_(0, new ArachneTargetSelector(this));
    }

    /**
     * Players are added to the bar here and removed in m_6452_; the two must stay paired or the
     * bar lingers. Each new viewer is also sent the bar's link again.
     */
    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
        // The packet goes to every player, not only the one who began viewing.
        PacketRelay.sendToAll(PacketHandler.INSTANCE, new SyncBossBarPacket(this.bossInfo.m_18860_(), this.m_19879_()));
    }

    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    public boolean m_6469_(@NotNull DamageSource damageSource, float amount) {
        // Caps each amount before super handles it: 45 becomes 30, while 12 passes unchanged.
        if (amount > 30.0F) {
            amount = 30.0F;
        }

        return super.m_6469_(damageSource, amount);
    }

    public void m_6667_(@NotNull DamageSource cause) {
        super.m_6667_(cause);
        // Music is stopped on death and again on removal, so it ends even if the entity leaves the
        // world without dying. Each call also clears musicStarted.
        if (this.m_9236_().f_46443_) {
            this.stopMusic();
        }

    }

    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        if (this.m_9236_().f_46443_) {
            this.stopMusic();
        }

    }

    @Nullable
    public Armature getArmature() {
        return ARMATURE.get();
    }
    public boolean m_6785_(double distanceToClosestPlayer) {return false;}
    protected boolean m_6129_() {return false;}
    public boolean m_6094_() {
        return false;
    }

    protected void m_7324_(@NotNull Entity entity) {
        // Only players and other mobs are nudged. The offset from this entity's m_20182_ to theirs
        // goes through m_82541_, is scaled by 0.1 and is added to their m_20184_. This method does
        // not call super.
        if (entity instanceof Player || entity instanceof Mob) {
            Vec3 pushDirection = entity.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            double pushStrength = 0.1;
            entity.m_20256_(entity.m_20184_().m_82549_(pushDirection.m_82490_(pushStrength)));
        }

    }
    public static AttributeSupplier getDefaultAttribute() {
        // Starts from Mob.m_21552_ and overrides five vanilla attributes, plus Epic Fight's
        // MAX_STRIKES at 50, ARMOR_NEGATION at 45 and WEIGHT at 2000.
        return Mob.m_21552_().
                m_22268_(Attributes.f_22276_, 1000.0).
                m_22268_(Attributes.f_22281_, 16).
                m_22268_(Attributes.f_22284_, 20).
                m_22268_(Attributes.f_22277_, 72.0).
                m_22268_(Attributes.f_22278_, 1000.0).
                m_22268_(EpicFightAttributes.MAX_STRIKES.get(), 50.0).
                m_22268_(EpicFightAttributes.ARMOR_NEGATION.get(), 45.0).
                m_22268_(EpicFightAttributes.WEIGHT.get(), 2000.0).m_22265_();
    }

    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_12434_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }

    protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {
        m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
    }

    @Nullable
    public ResourceLocation getTexture() {
        return TEXTURE;
    }
    @Nullable
    public ResourceLocation getLitTexture() {
        return TEXTURE_L;
    }
    @Nullable
    public AssetAccessor<? extends SkinnedMesh> getMesh() {
        return MESH;
    }
}
