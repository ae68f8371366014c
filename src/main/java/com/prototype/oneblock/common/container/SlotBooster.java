/*
 * A slot for island boosters of one type: it accepts only boosters of that type, adds each
 * consumed stack's size to the tile's count for that type, and limits what it takes so the count
 * does not pass 999.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.item.ItemIslandBooster;

import net.minecraft.item.ItemStack;

public class SlotBooster extends SlotConsuming {

    private final EnumBoosterType type;
    private final TileOneBooster tile;

    public SlotBooster(TileOneBooster tile, EnumBoosterType type, int x, int y) {
        super(type.ordinal(), x, y);
        this.type = type;
        this.tile = tile;
    }

    @Override
    protected boolean isValid(ItemStack stack) {
        // Both the item's class and its booster type must match, so boosters of other types are
        // refused.
        return stack.func_77973_b() instanceof ItemIslandBooster && ((ItemIslandBooster) stack.func_77973_b()).getType().equals(type);
    }

    @Override
    protected void consume(ItemStack stack) {
        tile.setBoosterCount(type, tile.getBoosterCount(type) + stack.func_190916_E());
    }

    @Override
    public int func_75219_a() {
        // Example: with 990 boosters already counted, the slot takes at most 9 more.
        return 999 - tile.getBoosterCount(type);
    }

    public EnumBoosterType getType() {
        return type;
    }
}
