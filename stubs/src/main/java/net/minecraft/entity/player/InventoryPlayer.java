// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor, 40 off hand. */
public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> lists = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack carried = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** The stack held by the mouse cursor. */
    public ItemStack func_70445_o() {
        return carried;
    }

    public void func_70437_b(ItemStack stack) {
        carried = stack;
    }

    private static boolean canMerge(ItemStack into, ItemStack stack) {
        return !into.func_190926_b() && into.func_77973_b() == stack.func_77973_b()
                && (!into.func_77981_g() || into.func_77960_j() == stack.func_77960_j())
                && ItemStack.func_77970_a(into, stack) && into.func_77985_e() && into.func_190916_E() < into.func_77976_d();
    }

    /**
     * Merges the stack into matching stacks (selected slot, off hand, then main slots in order),
     * then into empty main slots; the passed stack shrinks by what was stored.
     * True when anything was stored (always true in creative mode, which stores nothing).
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        mergeInto(field_70462_a, field_70461_c, stack);
        mergeInto(field_184439_c, 0, stack);
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++)
            mergeInto(field_70462_a, i, stack);
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                int n = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()));
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(n);
                field_70462_a.set(i, put);
                stack.func_190918_g(n);
            }
        }
        // The game zeroes a creative player's stack only when nothing could be stored, and puts a
        // damaged stack whole into the first empty slot without merging.
        if (field_70458_d != null && field_70458_d.func_184812_l_()) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private void mergeInto(NonNullList<ItemStack> list, int slot, ItemStack stack) {
        if (slot < 0 || slot >= list.size() || stack.func_190926_b()) return;
        ItemStack into = list.get(slot);
        if (!canMerge(into, stack)) return;
        int n = Math.min(stack.func_190916_E(), Math.min(into.func_77976_d(), func_70297_j_()) - into.func_190916_E());
        if (n <= 0) return;
        into.func_190917_f(n);
        stack.func_190918_g(n);
    }

    public int func_70302_i_() {
        return 41;
    }

    public boolean func_191420_l() {
        for (List<ItemStack> list : lists)
            for (ItemStack s : list)
                if (!s.func_190926_b()) return false;
        return true;
    }

    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : lists) {
            if (index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : lists) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        return s.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : s.func_77979_a(count);
    }

    public ItemStack func_70304_b(int index) {
        ItemStack s = func_70301_a(index);
        func_70299_a(index, ItemStack.field_190927_a);
        return s;
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing here; the game counts each change.
     */
    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        // Ignores the player argument; the game also requires that player within 8 blocks of the
        // owner.
        return field_70458_d == null || !field_70458_d.field_70128_L;
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public String func_70005_c_() {
        return "container.inventory";
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }
}
