/*
 * Declares the deferred entity-type register and its two entries. Each builder is wrapped in a
 * supplier, so an EntityType is only built when the register fires on the mod bus.
 */
package org.zalnevo.arachne.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.zalnevo.arachne.entity.venom.VenomProjectile;

public class ArachneEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "epicfight_arachne");
    /**
     * Both entries use MobCategory.MISC and the same 64 and 1 builder settings. Only the first
     * pair of floats differs: 5.5f and 3f here, and 0.5f each for venom.
     */
    public static final RegistryObject<EntityType<ArachneEntity>> ARACHNE = register(
            "arachne", EntityType.Builder.<ArachneEntity>m_20704_(ArachneEntity::new, MobCategory.MISC)
                    .m_20699_(5.5f,3f)
                    .m_20702_(64)
                    .m_20717_(1)
    );

    public static final RegistryObject<EntityType<VenomProjectile>> VENOM = register(
            "venom", EntityType.Builder.<VenomProjectile>m_20704_(VenomProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(64)
                    .m_20717_(1)
    );
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> entityTypeBuilder) {
        // The lambda defers m_20712_ until registration and passes the namespaced id as a string,
        // e.g. "epicfight_arachne:arachne".
        return ENTITIES.register(name,
                () -> entityTypeBuilder.m_20712_(ResourceLocation.fromNamespaceAndPath("epicfight_arachne", name).toString()));
    }
}
