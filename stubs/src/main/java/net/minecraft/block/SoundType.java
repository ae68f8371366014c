// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F);

    public SoundType(float volume, float pitch) {
    }
}
