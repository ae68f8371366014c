/*
 * Chest section whose getItems returns the same fixed list on every call, so it matches
 * getAllItems.
 */
package com.prototype.oneblock.common.section;

import java.util.List;

public class ItemSetChestSection extends ChestSection {
    private final List<ChestItem> chestItems;

    public ItemSetChestSection(List<ChestItem> chestItems) {
        this.chestItems = chestItems;
    }

    @Override
    public List<? extends ChestItem> getItems() {
        return chestItems;
    }
}
