/*
 * Defines an item that returns true from func_150897_b for any block state and reports
 * Integer.MAX_VALUE as its harvest level for any tool class, stack, player and state, so no level
 * requirement can exceed it. Its creative-tab listing is left empty, so it never appears in any
 * tab.
 */
package com.prototype.oneblock.common.item;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemSuperTool extends Item {

    public ItemSuperTool() {

        this.setRegistryName("oneblock:super_tool");
    }

    public boolean func_150897_b(IBlockState blockIn) {
        return true;
    }

    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player,
                               @Nullable IBlockState blockState) {
        return Integer.MAX_VALUE;
    }

    // not listed in any creative tab
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {

    }
}
