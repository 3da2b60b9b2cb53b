// Stand-in for Epic Fight's EpicFightSounds.
package yesman.epicfight.gameasset;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class EpicFightSounds {
    /**
     * Fixed, unregistered instances, whereas Epic Fight's suppliers are registry objects.
     */
    private static final SoundEvent BLADE_HIT_SOUND = SoundEvent.m_262824_(new ResourceLocation("epicfight", "entity.hit.blade"));
    private static final SoundEvent WHOOSH_BIG_SOUND = SoundEvent.m_262824_(new ResourceLocation("epicfight", "entity.weapon.whoosh_big"));
    public static final Supplier<SoundEvent> BLADE_HIT = () -> BLADE_HIT_SOUND;
    public static final Supplier<SoundEvent> WHOOSH_BIG = () -> WHOOSH_BIG_SOUND;
}
