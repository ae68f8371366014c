// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class TileEntityFurnace extends TileEntity {
    /** Ticks a fuel item burns, 0 for anything else (a few vanilla fuels). */
    public static int func_145952_a(ItemStack stack) {
        ResourceLocation name = stack.func_190926_b() ? null : stack.func_77973_b().getRegistryName();
        String id = name == null ? "" : name.toString();
        return id.equals("minecraft:coal") ? 1600 : id.equals("minecraft:log") ? 300 : id.equals("minecraft:stick") ? 100 : 0;
    }
}
