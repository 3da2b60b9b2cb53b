// Stand-in for Minecraft's Gui: no window, so titles are not shown.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public void m_168714_(Component title) {}
    public void m_168711_(Component subtitle) {}
    public void m_168684_(int fadeIn, int stay, int fadeOut) {}
}
