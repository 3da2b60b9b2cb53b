// Stand-in for Minecraft's InteractionResultHolder: the stack an item use returns.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object) {
}
