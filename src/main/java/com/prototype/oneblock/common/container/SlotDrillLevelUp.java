/*
 * Binds the consuming slot to a drill tile entity, which judges level-up items, absorbs each
 * placed stack and sets how many more the slot takes.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.TileOneDrill;

import net.minecraft.item.ItemStack;

public class SlotDrillLevelUp extends SlotConsuming {
    private final TileOneDrill tile;

    public SlotDrillLevelUp(TileOneDrill tile, int index, int xPosition, int yPosition) {
        super(index, xPosition, yPosition);
        this.tile = tile;
    }

    @Override
    protected boolean isValid(ItemStack stack) {
        return tile.isValidLevelUpItem(stack);
    }

    @Override
    protected void consume(ItemStack stack) {
        tile.consumeLevelUpItem(stack, false, false);
    }

    @Override
    public int func_75219_a() {
        // Clamped at zero, so an overfilled tile gives 0: requirement 10 with count 12 yields 0,
        // not -2.
        return Math.max(0, tile.getLevelUpItemRequirement() - tile.getLevelUpItemCount());
    }
}
