// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND
}
