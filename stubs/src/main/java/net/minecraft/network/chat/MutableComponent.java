// Stand-in for Minecraft's MutableComponent: its text or key and its colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String text;
    public ChatFormatting style;

    public MutableComponent(String text) { this.text = text; }
    /**
     * Keeps only the last format, unlike vanilla.
     */
    public MutableComponent m_130940_(ChatFormatting format) { this.style = format; return this; }
}
