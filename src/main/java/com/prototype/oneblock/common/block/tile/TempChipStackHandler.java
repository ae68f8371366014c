/*
 * Provides a one-slot item handler for a drill tile that holds a single temp chip. It accepts only
 * ItemTempChip stacks whose TempChipData can be read, and only while the tile reports no active
 * chip. While a chip is active, extraction returns nothing, so the chip stays in place.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.common.item.ItemTempChip;
import com.prototype.oneblock.common.onedrill.tempchip.TempChipData;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class TempChipStackHandler extends ItemStackHandler {

    protected final TileOneDrill tile;

    public TempChipStackHandler(TileOneDrill tile) {
        super(1);
        this.tile = tile;
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return stack.func_77973_b() instanceof ItemTempChip && TempChipData.read(stack) != null && !tile.isTempChipActive();
    }

    @Override
    public int getSlotLimit(int slot) {
        return 1;
    }

    @Override
    protected int getStackLimit(int slot, @Nonnull ItemStack stack) {
        // Returns 0 for any stack that fails isItemValid, so an insert sized by this limit takes
        // none of it.
        return isItemValid(slot, stack) ? 1 : 0;
    }

    @Nonnull
    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (tile.isTempChipActive()) {
            return ItemStack.field_190927_a;
        }
        return super.extractItem(slot, amount, simulate);
    }
}
