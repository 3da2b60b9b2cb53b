/*
 * Mod entry point: the constructor takes the mod event bus from the loading context and attaches
 * the entity-type, item and sound-event deferred registers to it, so their entries are created
 * when the bus fires registration.
 */
package org.zalnevo.arachne;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.zalnevo.arachne.client.sound.ArachneSounds;
import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.item.ArachneItems;
import org.slf4j.Logger;

@Mod("epicfight_arachne")
public class ArachneMod {
    public static final String MOD_ID = "epicfight_arachne";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ArachneMod(FMLJavaModLoadingContext context) {
        IEventBus eventBus = context.getModEventBus();

        ArachneEntities.ENTITIES.register(eventBus);
        ArachneItems.ITEMS.register(eventBus);
        ArachneSounds.SOUND_EVENTS.register(eventBus);
    }
}
