/*
 * Item that acts only for a server player: outside the nest dimension it launches a
 * VenomProjectile from the player's eyes, and inside the nest it sends the player to their respawn
 * point. teleportToRespawnPoint is public and static, so other code can call it with any
 * ServerPlayer. The tooltip adds four keyed lines.
 */
package org.zalnevo.arachne.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.zalnevo.arachne.entity.ArachneEntities;
import org.zalnevo.arachne.entity.venom.VenomProjectile;
import org.zalnevo.arachne.worldgen.ArachneDimensions;

public class ArachneEggItem extends Item {


    public ArachneEggItem(Item.Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        // The client-side call skips this block and falls through to the base result, so the
        // projectile spawns and the teleport runs only on the server.
        if (player instanceof ServerPlayer serverPlayer) {
            if (level.m_46472_() != ArachneDimensions.ARACHNE_NEST_LEVEL_KEY){
                player.m_21120_(usedHand);
                // The projectile is created in the current level, gets the player as its argument
                // to m_5602_, and starts at the player's m_146892_ position.
                VenomProjectile venomProjectile = new VenomProjectile(ArachneEntities.VENOM.get(), level);
                venomProjectile.m_5602_(player);
                venomProjectile.m_146884_(player.m_146892_());
                // Takes its direction from the player's two rotation values, with 3.0F as the only
                // non-zero tuning argument.
                venomProjectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.0F, 0.0F);
                level.m_7967_(venomProjectile);
            }
            else teleportToRespawnPoint(serverPlayer);
        }
        // Both branches and the client side return whatever the base Item returns, so the result
        // does not show whether the egg fired or teleported.
        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // Appends lines tip_1 to tip_4 after the base tooltip; the first is DARK_RED and the other
        // three are GRAY.
        tooltip.add(Component.m_237115_("item.epicfight_arachne.arachne_egg.tip_1").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_("item.epicfight_arachne.arachne_egg.tip_2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.epicfight_arachne.arachne_egg.tip_3").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.epicfight_arachne.arachne_egg.tip_4").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Reads the player's respawnPos, respawnDimension and respawnAngle and fills in a position or
     * a level where one is missing.
     */
    public static void teleportToRespawnPoint(ServerPlayer player) {
        BlockPos respawnPos = player.m_8961_();
        ResourceKey<Level> respawnDimension = player.m_8963_();
        float respawnAngle = player.m_8962_();

        // When no respawnPos is stored, the position comes from m_220360_ of the respawn
        // dimension's level, or of Level.f_46428_ when that dimension is null.
        if (respawnPos == null) {
            ServerLevel level = player.f_8924_.m_129880_(respawnDimension != null ? respawnDimension : Level.f_46428_);
            respawnPos = level.m_220360_();
        }

        // The target level is resolved separately: if respawnDimension gives no level, the player
        // goes to Level.f_46428_ and keeps respawnPos, so the same coordinates are used in that
        // other level.
        ServerLevel respawnLevel = player.f_8924_.m_129880_(respawnDimension);
        if (respawnLevel == null) {
            respawnLevel = player.f_8924_.m_129880_(Level.f_46428_);
        }

        // Adds 0.5 on x and z to centre the player on the block and 0.1 on y to lift them
        // slightly; for example, (10, 64, -3) becomes (10.5, 64.1, -2.5).
        player.m_8999_(respawnLevel, respawnPos.m_123341_() + 0.5, respawnPos.m_123342_() + 0.1, respawnPos.m_123343_() + 0.5, respawnAngle, player.m_146909_());
    }

}
