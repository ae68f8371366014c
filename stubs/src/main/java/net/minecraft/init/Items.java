// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = vanilla("air");
    public static final Item field_151055_y = vanilla("stick");

    private static Item vanilla(String name) {
        Item item = new Item().func_77655_b(name).setRegistryName(new ResourceLocation("minecraft", name));
        Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
        return item;
    }
}
