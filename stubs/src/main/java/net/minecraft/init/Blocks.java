// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;

public class Blocks {
    public static final Block field_150350_a = new BlockAir().setRegistryName("minecraft", "air").func_149663_c("air");
}
