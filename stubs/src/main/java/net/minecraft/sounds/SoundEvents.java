// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12433_ = of("entity.spider.death");
    public static final SoundEvent f_12434_ = of("entity.spider.hurt");
    public static final SoundEvent f_12435_ = of("entity.spider.step");
    /**
     * These holders carry a null key here, where Minecraft's are bound to their registry keys.
     */
    public static final Holder.Reference<SoundEvent> f_12157_ = new Holder.Reference<>(null, of("music.nether.crimson_forest"));
    public static final Holder.Reference<SoundEvent> f_12378_ = new Holder.Reference<>(null, of("ambient.warped_forest.additions"));
    public static final Holder.Reference<SoundEvent> f_12431_ = new Holder.Reference<>(null, of("ambient.warped_forest.loop"));
    public static final Holder.Reference<SoundEvent> f_12484_ = new Holder.Reference<>(null, of("ambient.warped_forest.mood"));

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", name)); }
}
