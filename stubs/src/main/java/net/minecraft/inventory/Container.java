// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    public int field_75152_c;
    public List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) {
            throw new IllegalArgumentException("Listener already listening");
        }
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) {
            list.add(slot.func_75211_c());
        }
        return list;
    }

    /** Sends every slot whose stack changed since the last call to the listeners. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            ItemStack known = field_75153_a.get(i);
            if (!ItemStack.func_77989_b(known, current)) {
                known = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                field_75153_a.set(i, known);
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71111_a(this, i, known);
                }
            }
        }
    }

    public boolean func_75140_a(EntityPlayer player, int id) {
        return false;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    /**
     * Clicks: PICKUP (button 0 whole stack / 1 half or one; slot -999 drops the held stack) and
     * QUICK_MOVE (shift click through func_82846_b). Other kinds do nothing here.
     */
    public ItemStack func_184996_a(int slotId, int button, ClickType type, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if (type == ClickType.QUICK_MOVE && (button == 0 || button == 1)) {
            // A QUICK_MOVE click at slot -999 returns empty here and drops nothing, unlike
            // Minecraft, which drops the held stack for both PICKUP and QUICK_MOVE at -999.
            if (slotId < 0) return ItemStack.field_190927_a;
            Slot slot = field_75151_b.get(slotId);
            if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
            for (ItemStack moved = func_82846_b(player, slotId);
                 !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved);
                 moved = func_82846_b(player, slotId)) {
                result = moved.func_77946_l();
            }
        } else if (type == ClickType.PICKUP && (button == 0 || button == 1)) {
            ItemStack held = inv.func_70445_o();
            if (slotId == -999) {
                if (!held.func_190926_b()) {
                    if (button == 0) {
                        player.func_71019_a(held, true);
                        inv.func_70437_b(ItemStack.field_190927_a);
                    } else {
                        player.func_71019_a(held.func_77979_a(1), true);
                    }
                }
                return result;
            }
            if (slotId < 0) return ItemStack.field_190927_a;
            Slot slot = field_75151_b.get(slotId);
            ItemStack inSlot = slot.func_75211_c();
            if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
            if (inSlot.func_190926_b()) {
                if (!held.func_190926_b() && slot.func_75214_a(held)) {
                    int n = button == 0 ? held.func_190916_E() : 1;
                    n = Math.min(n, slot.func_178170_b(held));
                    slot.func_75215_d(held.func_77979_a(n));
                }
            } else if (slot.func_82869_a(player)) {
                if (held.func_190926_b()) {
                    int n = button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                    inv.func_70437_b(slot.func_75209_a(n));
                    if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inv.func_70445_o());
                } else if (slot.func_75214_a(held)) {
                    if (sameKind(inSlot, held)) {
                        int n = button == 0 ? held.func_190916_E() : 1;
                        n = Math.min(n, slot.func_178170_b(held) - inSlot.func_190916_E());
                        n = Math.min(n, held.func_77976_d() - inSlot.func_190916_E());
                        if (n > 0) {
                            held.func_190918_g(n);
                            inSlot.func_190917_f(n);
                        }
                    } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                        slot.func_75215_d(held);
                        inv.func_70437_b(inSlot);
                    }
                } else if (held.func_77976_d() > 1 && sameKind(inSlot, held)
                        && inSlot.func_190916_E() + held.func_190916_E() <= held.func_77976_d()) {
                    held.func_190917_f(inSlot.func_190916_E());
                    ItemStack taken = slot.func_75209_a(inSlot.func_190916_E());
                    if (taken.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inv.func_70445_o());
                }
            }
            slot.func_75218_e();
        }
        return result;
    }

    /**
     * sameKind always compares damage values; Minecraft does so when adding the held stack to the
     * slot, but when pulling the slot's stack onto the held one it compares them only if the item
     * has subtypes.
     */
    private static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i() && ItemStack.func_77970_a(a, b);
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (!inv.func_70445_o().func_190926_b()) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    public void func_190896_a(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            func_75139_a(i).func_75215_d(stacks.get(i));
        }
    }

    public void func_75137_b(int id, int data) {
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Moves the stack into slots [start, end): first onto matching stacks, then into the first
     * empty slot that accepts it; from the end backwards when reverse. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack in = slot.func_75211_c();
                if (!in.func_190926_b() && in.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77952_i() == in.func_77952_i())
                        && ItemStack.func_77970_a(stack, in)) {
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int total = in.func_190916_E() + stack.func_190916_E();
                    if (total <= max) {
                        stack.func_190920_e(0);
                        in.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (in.func_190916_E() < max) {
                        stack.func_190918_g(max - in.func_190916_E());
                        in.func_190920_e(max);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
