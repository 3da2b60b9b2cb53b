// Replacement for Avalon's AvalonItems: its creative tab.
package com.merlin204.avalon.item;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;

public class AvalonItems {
    private static final CreativeModeTab TAB = new CreativeModeTab();
    public static final Supplier<CreativeModeTab> DEFAULT_TAB = () -> TAB;
}
