// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151055_y);
        }
    };
    public static final CreativeTabs field_78027_g = new CreativeTabs("search") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151055_y);
        }
    };

    /**
     * Ignores the label and registers no tab, unlike the game's constructor.
     */
    public CreativeTabs(String label) {
    }

    public abstract ItemStack func_78016_d();
}
