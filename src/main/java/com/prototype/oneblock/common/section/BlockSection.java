/*
 * Holds a list of configured blocks and picks one at random through RandomHelper; each ConfigBlock
 * pairs an ItemBlock with a one-item ItemStack built from that block and the given meta value.
 */
package com.prototype.oneblock.common.section;

import com.prototype.oneblock.common.helper.RandomHelper;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class BlockSection {
    private final List<ConfigBlock> blocks;

    public BlockSection(List<ConfigBlock> blocks) {
        this.blocks = blocks;
    }

    public static void toBytes(ByteBuf buf, BlockSection section) {
        // Not implemented: nothing is written to the buffer.
    }

    public List<ConfigBlock> getBlocks() {
        return blocks;
    }

    public ConfigBlock getRandomBlock() {
        return RandomHelper.random(blocks);
    }

    public static class ConfigBlock {
        private final ItemStack stack;
        private final ItemBlock itemBlock;

        /**
         * The stack always has a size of one, and the meta value is kept only inside it, so
         * getMeta reads it back from the stack.
         */
        public ConfigBlock(ItemBlock itemBlock, int meta) {
            this.stack = new ItemStack(itemBlock, 1, meta);
            this.itemBlock = itemBlock;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        public ItemBlock getItemBlock() {
            return itemBlock;
        }

        public int getMeta() {
            return stack.func_77952_i();
        }
    }
}
