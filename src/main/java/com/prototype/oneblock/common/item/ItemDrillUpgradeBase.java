/*
 * Defines an item whose stacks are told apart by meta, with one meta for each upgrade tier. The
 * tier count is the largest tiers value across OneDrillUpgradeType. Creative listing and model
 * registration compute it the same way, so both cover metas 0 up to that count minus one. Tier
 * numbers in names and model paths are meta plus one.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.enums.OneDrillUpgradeType;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.model.ModelLoader;

public class ItemDrillUpgradeBase extends Item {

    public ItemDrillUpgradeBase(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(CreativeTabs.field_78026_f);
    }

    public boolean func_77614_k() {
        return true;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The tier is one-based: a stack value of 0 gives the suffix .t1, and 2 gives .t3.
        int tier = stack.func_77952_i() + 1;
        return super.func_77667_c(stack) + ".t" + tier;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        super.func_150895_a(tab, items);
        if (!this.func_194125_a(tab)) return;

        // If the enum's tiers values are 3 and 5, maxCount is 5 and metas 1 to 4 are added here.
        // With no enum constants it is 0, and nothing beyond the superclass entry is added.
        int maxCount = Arrays.stream(OneDrillUpgradeType.values())
                .mapToInt(s -> s.tiers)
                .max().orElse(0);

        // meta 0 is already added by the superclass
        for (int meta = 1; meta < maxCount; meta++) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    public void registerModels() {
        int maxCount = Arrays.stream(OneDrillUpgradeType.values())
                .mapToInt(s -> s.tiers)
                .max().orElse(0);

        for (int meta = 0; meta < maxCount; meta++) {
            // Each meta maps to a model named after the registry name with a one-based _t suffix.
            // requireNonNull throws if the item has no registry name.
            ModelLoader.setCustomModelResourceLocation(this, meta,
                    new ModelResourceLocation(
                            Objects.requireNonNull(this.getRegistryName()) + "_t" + (meta + 1),
                            "inventory"));
        }
    }
}
