// Stand-in for Forge 1.12.2: only what the oneblock mod uses.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final IInventory EMPTY_INVENTORY = new IInventory() {
        public int func_70302_i_() { return 0; }
        public boolean func_191420_l() { return true; }
        public ItemStack func_70301_a(int index) { return ItemStack.field_190927_a; }
        public ItemStack func_70298_a(int index, int count) { return ItemStack.field_190927_a; }
        public ItemStack func_70304_b(int index) { return ItemStack.field_190927_a; }
        public void func_70299_a(int index, ItemStack stack) { }
        public int func_70297_j_() { return 64; }
        public void func_70296_d() { }
        public boolean func_70300_a(EntityPlayer player) { return true; }
        public boolean func_94041_b(int index, ItemStack stack) { return true; }
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(EMPTY_INVENTORY, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        IItemHandler handler = getItemHandler();
        ItemStack remainder;
        if (handler instanceof IItemHandlerModifiable) {
            IItemHandlerModifiable modifiable = (IItemHandlerModifiable) handler;
            ItemStack current = modifiable.getStackInSlot(index);
            modifiable.setStackInSlot(index, ItemStack.field_190927_a);
            remainder = modifiable.insertItem(index, stack, true);
            modifiable.setStackInSlot(index, current);
        } else {
            remainder = handler.insertItem(index, stack, true);
        }
        return remainder.func_190916_E() < stack.func_190916_E();
    }

    @Override
    public ItemStack func_75211_c() {
        return getItemHandler().getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) getItemHandler()).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
    }

    @Override
    public int func_75219_a() {
        return itemHandler.getSlotLimit(index);
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        ItemStack maxAdd = stack.func_77946_l();
        int maxInput = stack.func_77976_d();
        maxAdd.func_190920_e(maxInput);
        IItemHandler handler = getItemHandler();
        ItemStack current = handler.getStackInSlot(index);
        if (handler instanceof IItemHandlerModifiable) {
            IItemHandlerModifiable modifiable = (IItemHandlerModifiable) handler;
            modifiable.setStackInSlot(index, ItemStack.field_190927_a);
            ItemStack remainder = modifiable.insertItem(index, maxAdd, true);
            modifiable.setStackInSlot(index, current);
            return maxInput - remainder.func_190916_E();
        }
        ItemStack remainder = handler.insertItem(index, maxAdd, true);
        return current.func_190916_E() + maxInput - remainder.func_190916_E();
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !getItemHandler().extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return getItemHandler().extractItem(index, amount, false);
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public boolean isSameInventory(Slot other) {
        return other instanceof SlotItemHandler && ((SlotItemHandler) other).getItemHandler() == itemHandler;
    }
}
