/*
 * Item that, for a server player outside the nest dimension, moves them into it at block (225, 27,
 * 279) through ArachneTeleporter. Inside the nest, it spawns a new ArachneEntity at that same
 * point when the nest has no ARACHNE entity that passes LivingEntity::m_6084_. It gets the level
 * key from ArachneDimensions and the entity type from ArachneEntities.
 */
package org.zalnevo.arachne.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.entity.ArachneEntity;
import org.zalnevo.arachne.util.ArachneTeleporter;
import org.zalnevo.arachne.worldgen.ArachneDimensions;

public class ArachneHarpItem extends Item {
    public ArachneHarpItem(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The lookup happens before the branch so both paths share it; when the server has no
            // level for the nest key it is null, and then neither path does anything.
            ServerLevel nestLevel = serverPlayer.f_8924_.m_129880_(ArachneDimensions.ARACHNE_NEST_LEVEL_KEY);
            if (level.m_46472_() != ArachneDimensions.ARACHNE_NEST_LEVEL_KEY) {
                if (nestLevel != null) serverPlayer.changeDimension(nestLevel, new ArachneTeleporter(new BlockPos(225, 27, 279)));
            } else {
                if(nestLevel != null){
                    // Spawns only when the query for ARACHNE entities filtered by
                    // LivingEntity::m_6084_ comes back empty, so repeated use adds no second one
                    // while a matching one remains.
                    if (nestLevel.m_143280_(ArachneEntities.ARACHNE.get(),LivingEntity::m_6084_).isEmpty()) {
                        // The entity is built in level, which is the nest because the key matched,
                        // and is placed at the teleporter's coordinates as a Vec3.
                        ArachneEntity arachne = new ArachneEntity(ArachneEntities.ARACHNE.get(), level);
                        arachne.m_146884_(new Vec3(225,27,279));
                        level.m_7967_(arachne);
                    }
                }
            }
        }
        // Every path returns the base Item result, including teleports, spawns and client-side
        // calls.
        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("item.epicfight_arachne.arachne_harp.tip_1").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_("item.epicfight_arachne.arachne_harp.tip_2").m_130940_(ChatFormatting.GRAY));
    }
}
