/*
 * Registers the mod's content with Forge and Epic Fight on the mod event bus: the ARACHNE
 * attributes, patch factories for ARACHNE and VENOM, client renderers, a patched renderer for
 * ARACHNE, network packets and the world-gen data provider. Forge calls each static handler when
 * its event fires, and no handler calls another. The only shared state is the entity types in
 * ArachneEntities, which every handler reads through .get().
 */
package org.zalnevo.arachne.event;

import com.merlin204.avalon.entity.client.renderer.EmptyRenderer;
import com.merlin204.avalon.entity.client.renderer.patch.entity.AvalonRendererPatch;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.entity.ArachneEntity;
import org.zalnevo.arachne.entity.ArachnePatch;
import org.zalnevo.arachne.entity.venom.VenomProjectilePatch;
import org.zalnevo.arachne.entity.venom.VenomProjectileRender;
import org.zalnevo.arachne.network.PacketHandler;
import org.zalnevo.arachne.worldgen.ArachneWorldGenProvider;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

@Mod.EventBusSubscriber(modid = "epicfight_arachne", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArachneEntityEventHandler {


    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        event.put(ArachneEntities.ARACHNE.get(), ArachneEntity.getDefaultAttribute());
    }

    @SubscribeEvent
    public static void handleEntityPatchRegistry(EntityPatchRegistryEvent event) {
        // The factory ignores its entity argument and returns the ArachnePatch constructor
        // reference; VENOM below does the same with VenomProjectilePatch.
        event.getTypeEntry().put(ArachneEntities.ARACHNE.get(), (entity) -> ArachnePatch::new);
        event.getTypeEntry().put(ArachneEntities.VENOM.get(), (entity) -> VenomProjectilePatch::new);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void handleClientSetup(FMLClientSetupEvent event) {
        // ARACHNE is bound to EmptyRenderer here and also gets a patched renderer in
        // handlePatchedRenderers, while VENOM is bound only to VenomProjectileRender.
        EntityRenderers.m_174036_(ArachneEntities.ARACHNE.get(), EmptyRenderer::new);
        EntityRenderers.m_174036_(ArachneEntities.VENOM.get(), VenomProjectileRender::new);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void handlePatchedRenderers(PatchedRenderersEvent.Add event) {
        // Builds an AvalonRendererPatch from the event's context and the entity type, calls
        // initLayerLast on it with the same two values, and registers what that call returns.
        event.addPatchedEntityRenderer(ArachneEntities.ARACHNE.get(), (entityType) -> new AvalonRendererPatch(event.getContext(), entityType).initLayerLast(event.getContext(), entityType));
    }

    @SubscribeEvent
    public static void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup fires on both client and server, so packet registration is not limited to
        // one side, unlike the two handlers above.
        PacketHandler.register();
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        // A data run writes the nest's biome, dimension type, noise settings and level stem as
        // server data.
        event.getGenerator().addProvider(event.includeServer(), output -> new ArachneWorldGenProvider(output, event.getLookupProvider()));
    }

}
