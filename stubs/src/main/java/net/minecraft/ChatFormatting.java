// Stand-in for Minecraft's ChatFormatting: the colours the mod uses.
package net.minecraft;

/**
 * Only two of Minecraft's many formatting values.
 */
public enum ChatFormatting {
    DARK_RED, GRAY
}
