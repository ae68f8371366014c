// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    private static final Map<ResourceLocation, Block> BY_NAME = new HashMap<>();
    public static final Block field_150350_a = vanilla(new BlockAir(), "air");
    public static final Block field_150357_h = vanilla(new Block(Material.field_151576_e), "bedrock");
    public static final Block field_150353_l = vanilla(new Block(Material.field_151576_e), "lava");

    /** Stand-in only: the vanilla block of that registry name (as Block.getBlockFromName finds it); null if the stand-in has none. */
    @Nullable
    public static Block byName(String name) {
        return BY_NAME.get(new ResourceLocation(name));
    }

    private static Block vanilla(Block block, String name) {
        block.setRegistryName("minecraft", name).func_149663_c(name);
        BY_NAME.put(block.getRegistryName(), block);
        return block;
    }
}
