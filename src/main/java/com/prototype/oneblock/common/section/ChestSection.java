/*
 * Base for chest contents: subclasses supply getItems, and getAllItems falls back to that same
 * list unless a subclass overrides it. Each ChestItem holds an item, a data value and a NumValue
 * count, and builds an ItemStack on demand.
 */
package com.prototype.oneblock.common.section;

import com.prototype.oneblock.common.helper.RandomHelper;
import com.prototype.oneblock.side.server.util.NumValue;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class ChestSection {
    public abstract List<? extends ChestItem> getItems();

    public List<? extends ChestItem> getAllItems() {
        return getItems();
    }

    public static class ChestItem {
        private final Item item;
        private final short data;
        private final NumValue count;

        public ChestItem(Item item, short data, NumValue count) {
            this.item = item;
            this.data = data;
            this.count = count;
        }

        public Item getItem() {
            return item;
        }

        public short getData() {
            return data;
        }

        public NumValue getCount() {
            return count;
        }

        /**
         * The count is drawn from the NumValue with the shared RandomHelper.rand on every call, so
         * repeated calls can give stacks of different sizes; data is passed as the third
         * constructor argument.
         */
        public ItemStack toItemStack() {
            return new ItemStack(item, count.get(RandomHelper.rand), data);
        }
    }
}
