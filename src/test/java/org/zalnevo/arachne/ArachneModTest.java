/*
 * Checks in one pass that loading the mod fills every registry it touches: entity types, items,
 * the sound event, attributes, patches, animations, the network channel, renderers and creative
 * tabs. Reading TestHost.LOADER first forces the mod to load before anything is looked up.
 */
package org.zalnevo.arachne;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import com.merlin204.avalon.entity.client.renderer.EmptyRenderer;
import com.merlin204.avalon.entity.client.renderer.patch.entity.AvalonRendererPatch;
import com.merlin204.avalon.item.AvalonItems;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.zalnevo.arachne.client.sound.ArachneSounds;
import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.entity.ArachnePatch;
import org.zalnevo.arachne.entity.venom.VenomProjectilePatch;
import org.zalnevo.arachne.entity.venom.VenomProjectileRender;
import org.zalnevo.arachne.epicfight.ArachneAnimations;
import org.zalnevo.arachne.item.ArachneItems;
import org.zalnevo.arachne.network.PacketHandler;
import org.zalnevo.arachne.network.PacketRelay;
import org.zalnevo.arachne.network.packet.client.SyncBossBarPacket;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

class ArachneModTest {
    @Test
    void loaderRegistersWhatTheModAdds() throws IllegalAccessException {
        // Touching this field runs TestHost's static initializer, which loads the mod once for the
        // whole test run.
        ModLoader loader = TestHost.LOADER;
        // Comparing as lists also checks the registration order, not just which keys are present.
        assertEquals(List.of(id("arachne"), id("venom")), List.copyOf(ForgeRegistries.ENTITY_TYPES.entries.keySet()));
        assertEquals(List.of(id("arachne_harp"), id("arachne_egg")), List.copyOf(ForgeRegistries.ITEMS.entries.keySet()));
        assertEquals(1, ArachneItems.ARACHNE_HARP.get().maxStackSize);
        assertEquals(1, ArachneItems.ARACHNE_EGG.get().maxStackSize);
        assertEquals(id("boss_music"), ArachneSounds.BOSS_MUSIC.get().location());
        assertSame(ArachneSounds.BOSS_MUSIC.get(), ForgeRegistries.SOUND_EVENTS.entries.get(id("boss_music")));

        AttributeSupplier attributes = ArachneEntities.ARACHNE.get().attributes;
        // 1000 is the base the boss-bar test relies on when health 250 gives progress 0.25.
        assertEquals(1000.0, attributes.getValue(Attributes.f_22276_));
        assertEquals(2000.0, attributes.getValue(EpicFightAttributes.WEIGHT.get()));

        Level client = new Level(Level.f_46428_, true);
        // Each entity made from its type on a client-side level must carry its own patch class.
        assertInstanceOf(ArachnePatch.class, ArachneEntities.ARACHNE.get().m_20615_(client).patch);
        assertInstanceOf(VenomProjectilePatch.class, ArachneEntities.VENOM.get().m_20615_(client).patch);

        int accessors = 0;
        // Every public field of ArachneAnimations is read statically and cast to an accessor, so a
        // non-accessor field fails the cast; the id must be the namespace plus the lowercased
        // field name, e.g. SKILL_1 gives epicfight_arachne:skill_1.
        for (Field field : ArachneAnimations.class.getFields()) {
            AnimationAccessor<?> accessor = (AnimationAccessor<?>) field.get(null);
            assertEquals("epicfight_arachne:" + field.getName().toLowerCase(), accessor.id);
            assertNotNull(accessor.get());
            accessors++;
        }
        // Adding or removing an animation field means changing this count.
        assertEquals(18, accessors);
        // Phase index 1, collider index 3, i.e. the second phase and fourth collider.
        assertEquals("leg_1_4_R", ((AttackAnimation) ArachneAnimations.SKILL_1.get()).phases[1].colliders[3].joint().name());

        // Sending succeeds only if PacketHandler.register() has already put the packet on the
        // channel.
        assertDoesNotThrow(() -> PacketRelay.sendToAll(PacketHandler.INSTANCE, new SyncBossBarPacket(UUID.randomUUID(), 1)));

        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        // The boss's plain renderer is an EmptyRenderer, and its drawing comes from the patched
        // renderer checked below.
        assertInstanceOf(EmptyRenderer.class, EntityRenderers.PROVIDERS.get(ArachneEntities.ARACHNE.get()).create(context));
        assertInstanceOf(VenomProjectileRender.class, EntityRenderers.PROVIDERS.get(ArachneEntities.VENOM.get()).create(context));
        AvalonRendererPatch patched = (AvalonRendererPatch) PatchedRenderersEvent.PATCHED_RENDERERS.get(ArachneEntities.ARACHNE.get());
        assertSame(ArachneEntities.ARACHNE.get(), patched.entityType);

        // Both items land in the Avalon tab in registration order, and the loader's own first tab
        // stays empty.
        assertEquals(List.of(ArachneItems.ARACHNE_HARP.get(), ArachneItems.ARACHNE_EGG.get()), AvalonItems.DEFAULT_TAB.get().items);
        assertTrue(loader.tabs.get(0).items.isEmpty());
    }

    private static ResourceLocation id(String path) {
        // MOD_ID has to equal the hard-coded epicfight_arachne strings, or the sound location
        // check above fails.
        return ResourceLocation.fromNamespaceAndPath(ArachneMod.MOD_ID, path);
    }
}
