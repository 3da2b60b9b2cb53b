// Stand-in for Minecraft's MultiBufferSource: nothing is drawn here.
package net.minecraft.client.renderer;

/**
 * No getBuffer, unlike Minecraft's.
 */
public interface MultiBufferSource {
}
