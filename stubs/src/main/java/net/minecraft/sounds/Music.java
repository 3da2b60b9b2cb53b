// Stand-in for Minecraft's Music: a background music sound.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public record Music(Holder<SoundEvent> event) {
}
