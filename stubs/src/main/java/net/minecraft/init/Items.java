// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = vanilla("air");
    public static final Item field_151055_y = vanilla("stick");
    public static final Item field_151042_j = vanilla("iron_ingot");
    public static final Item field_151043_k = vanilla("gold_ingot");
    public static final Item field_151045_i = vanilla("diamond");

    static {
        // Stand-in only: vanilla items and blocks the mod's shipped content config names (by registry name).
        for (String name : new String[] {"apple", "bread", "coal", "spawn_egg"})
            vanilla(name);
        String[] blocks = {"grass", "dirt", "log", "stone", "cobblestone", "iron_ore"};
        float[] hardness = {0.6F, 0.5F, 2.0F, 1.5F, 2.0F, 3.0F};
        for (int i = 0; i < blocks.length; i++) {
            String name = blocks[i];
            // All six blocks share one material here; the game's log is wood and stone is rock.
            Item item = new ItemBlock(new Block(Material.field_151578_c).func_149663_c(name).func_149711_c(hardness[i])).setRegistryName(new ResourceLocation("minecraft", name));
            Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
        }
    }

    /**
     * A plain Item, even where the game's item is food.
     */
    private static Item vanilla(String name) {
        Item item = new Item().func_77655_b(name).setRegistryName(new ResourceLocation("minecraft", name));
        Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
        return item;
    }
}
