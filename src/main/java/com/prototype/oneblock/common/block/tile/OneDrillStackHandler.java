/*
 * Inventory for drill upgrades: each slot accepts only items that are drill upgrades, with a limit
 * of 64 per slot, and a limit of 0 for any other item.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.common.item.ItemDrillUpgrade;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class OneDrillStackHandler extends ItemStackHandler {

    public OneDrillStackHandler(int size) {
        super(size);
    }

    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return stack.func_77973_b() instanceof ItemDrillUpgrade;
    }

    protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
        return isItemValid(slot, stack) ? 64 : 0;
    }

}
