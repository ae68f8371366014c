/*
 * Holds a level number and a list of item stacks, and converts them to and from a Netty buffer so
 * they can travel in a network packet; read expects exactly the field order that write produces.
 */
package com.prototype.oneblock.common.integration.jei.recipe;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class RecipeOneBlock {
    private final int level;
    private final List<ItemStack> content;

    public RecipeOneBlock(int level) {
        this(level, new ArrayList<>());
    }

    public RecipeOneBlock(int level, List<ItemStack> content) {
        this.content = content;
        this.level = level;
    }

    /**
     * Shares the source's list rather than copying it, so addItemStack on either object changes
     * both.
     */
    public RecipeOneBlock(RecipeOneBlock recipe) {
        this.level = recipe.level;
        this.content = recipe.content;
    }

    /**
     * Layout is the level int, the stack count int, then each stack in list order; an empty list
     * writes only the two ints.
     */
    public static void write(ByteBuf buf, RecipeOneBlock recipe) {
        buf.writeInt(recipe.getLevel());
        buf.writeInt(recipe.getContent().size());
        for (ItemStack itemStack : recipe.getContent()) {
            ByteBufUtils.writeItemStack(buf, itemStack);
        }
    }

    public static RecipeOneBlock read(ByteBuf buf) {
        int level = buf.readInt();
        int size = buf.readInt();
        List<ItemStack> content = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            content.add(ByteBufUtils.readItemStack(buf));
        }
        return new RecipeOneBlock(level, content);
    }

    public void addItemStack(ItemStack itemStack) {
        this.content.add(itemStack);
    }

    public int getLevel() {
        return level;
    }

    public List<ItemStack> getContent() {
        return content;
    }
}
