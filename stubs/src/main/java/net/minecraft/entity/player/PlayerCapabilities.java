// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
