// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    private static final Random RANDOM = new Random();

    /** Drops the stack as item entities of 10 to 30 items each near the given point. */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        double dx = RANDOM.nextFloat() * 0.8F + 0.1F;
        double dy = RANDOM.nextFloat() * 0.8F + 0.1F;
        double dz = RANDOM.nextFloat() * 0.8F + 0.1F;
        while (!stack.func_190926_b()) {
            EntityItem item = new EntityItem(world, x + dx, y + dy, z + dz, stack.func_77979_a(RANDOM.nextInt(21) + 10));
            world.func_72838_d(item);
        }
    }
}
