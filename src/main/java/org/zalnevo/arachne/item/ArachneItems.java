/*
 * Holds the deferred item register for the epicfight_arachne namespace with the harp and egg
 * entries, and adds both items to Avalon's DEFAULT_TAB when that creative tab is built. The
 * RegistryObjects resolve only after ITEMS has been registered on the mod bus.
 */
package org.zalnevo.arachne.item;

import com.merlin204.avalon.item.AvalonItems;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "epicfight_arachne", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArachneItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "epicfight_arachne");

    /**
     * Each entry gets its own Item.Properties with m_41487_(1), and its supplier builds the item
     * only when the register fires.
     */
    public static final RegistryObject<Item> ARACHNE_HARP = ITEMS.register("arachne_harp", () -> new ArachneHarpItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ARACHNE_EGG = ITEMS.register("arachne_egg", () -> new ArachneEggItem(new Item.Properties().m_41487_(1)));

    @SubscribeEvent
    public static void addCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // This event fires once for every tab; the identity check adds the two items only to
        // DEFAULT_TAB.
        if (event.getTab() == AvalonItems.DEFAULT_TAB.get()) {
            event.accept(ARACHNE_HARP);
            event.accept(ARACHNE_EGG);
        }
    }


}
