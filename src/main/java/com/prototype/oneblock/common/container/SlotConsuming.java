/*
 * A GUI slot that takes in whatever is placed in it instead of holding it. Subclasses supply which
 * stacks qualify (isValid), what to do with them (consume) and how many more fit (func_75219_a).
 * The final overrides combine these so a stack is accepted only while func_75219_a is above zero,
 * placing calls consume, and nothing can be taken out or split off.
 */
package com.prototype.oneblock.common.container;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public abstract class SlotConsuming extends SlotItemHandler {

    public SlotConsuming(int index, int xPosition, int yPosition) {
        // No item handler is passed, and the overrides below never read a stored stack.
        super(null, index, xPosition, yPosition);
    }

    protected abstract boolean isValid(ItemStack stack);

    protected abstract void consume(ItemStack stack);

    public abstract int func_75219_a();

    @Override
    public final boolean func_75214_a(@Nonnull ItemStack stack) {
        return isValid(stack) && func_75219_a() > 0;
    }

    @Override
    @Nonnull
    public final ItemStack func_75211_c() {
        return ItemStack.field_190927_a;
    }

    @Override
    public final void func_75215_d(@Nonnull ItemStack stack) {
        consume(stack);
    }

    @Override
    public final void func_75220_a(@Nonnull ItemStack oldStack, @Nonnull ItemStack newStack) {
    }

    @Override
    public final int func_178170_b(@Nonnull ItemStack stack) {
        return !isValid(stack) ? 0 : func_75219_a();
    }

    @Override
    public final boolean func_82869_a(EntityPlayer playerIn) {
        return false;
    }

    @Nonnull
    @Override
    public final ItemStack func_75209_a(int amount) {
        return ItemStack.field_190927_a;
    }

    @Override
    public final boolean isSameInventory(Slot other) {
        return other == this;
    }
}
