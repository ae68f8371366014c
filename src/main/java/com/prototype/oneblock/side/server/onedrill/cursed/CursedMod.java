package com.prototype.oneblock.side.server.onedrill.cursed;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * One rolled modifier of a cursed upgrade, written as an entry of the stack's NBT list "m": id,
 * d (disadvantageous), a (annulled), o (rolled value), m (multiplier in percent), v (o scaled by
 * m), min and max (the roll range).
 */
public class CursedMod {
    public String id;
    public boolean disadvantageous, annulled;
    public int value, multiplier = 100, min, max;

    public CursedMod(String id, boolean disadvantageous, int value, int min, int max) {
        this.id = id;
        this.disadvantageous = disadvantageous;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public NBTTagCompound toNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", id);
        tag.func_74757_a("d", disadvantageous);
        tag.func_74757_a("a", annulled);
        tag.func_74768_a("o", value);
        tag.func_74768_a("m", multiplier);
        tag.func_74768_a("v", (int) ((long) value * multiplier / 100));
        tag.func_74768_a("min", min);
        tag.func_74768_a("max", max);
        return tag;
    }

    /**
     * Replaces the stack's "m" list with the given modifiers, creating the tag if needed.
     */
    public static void writeTo(ItemStack stack, List<CursedMod> mods) {
        NBTTagList list = new NBTTagList();
        for (CursedMod mod : mods) {
            list.func_74742_a(mod.toNBT());
        }
        stack.func_77983_a("m", list);
    }
}
