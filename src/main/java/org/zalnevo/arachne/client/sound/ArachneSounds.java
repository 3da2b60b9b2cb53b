/*
 * Registers the mod's single sound event, the boss music, through a deferred register, so
 * BOSS_MUSIC only resolves once that register has been attached to the mod event bus.
 */
package org.zalnevo.arachne.client.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArachneSounds {
    /**
     * The namespace here and the one in the sound's location must match the mod id, because the
     * test compares both against it.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "epicfight_arachne");

    /**
     * Named in assets/epicfight_arachne/sounds.json.
     */
    public static final RegistryObject<SoundEvent> BOSS_MUSIC = SOUND_EVENTS.register("boss_music",
            () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("epicfight_arachne", "boss_music")));
}
