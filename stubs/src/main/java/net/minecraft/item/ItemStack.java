// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item field_151002_e;
    private int field_77994_a;
    private int field_77991_e;
    private NBTTagCompound field_77990_d;
    private boolean field_190928_g;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.field_151002_e = item;
        this.field_77994_a = count;
        this.field_77991_e = Math.max(0, meta);
        updateEmpty();
    }

    public ItemStack(NBTTagCompound nbt) {
        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.func_74779_i("id")));
        this.field_151002_e = item == null ? Items.field_190931_a : item;
        this.field_77994_a = nbt.func_74771_c("Count");
        this.field_77991_e = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            this.field_77990_d = nbt.func_74775_l("tag");
        }
        updateEmpty();
    }

    private void updateEmpty() {
        field_190928_g = func_190926_b();
    }

    public boolean func_190926_b() {
        if (this == field_190927_a) return true;
        if (field_151002_e == null || field_151002_e == Items.field_190931_a) return true;
        return field_77994_a <= 0 || field_77991_e < -32768 || field_77991_e > 65535;
    }

    public Item func_77973_b() {
        return field_190928_g ? Items.field_190931_a : field_151002_e;
    }

    public int func_190916_E() {
        return field_190928_g ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        this.field_77994_a = count;
        updateEmpty();
    }

    public void func_190917_f(int amount) {
        func_190920_e(field_77994_a + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, field_77994_a);
        ItemStack split = func_77946_l();
        split.func_190920_e(n);
        func_190918_g(n);
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) {
            copy.field_77990_d = field_77990_d.func_74737_b();
        }
        return copy;
    }

    public int func_77952_i() {
        return field_77991_e;
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public boolean func_77981_g() {
        return func_77973_b().func_77614_k();
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        // Only the stack limit counts here; Minecraft also treats a damaged item that can take
        // damage as not stackable.
        return func_77976_d() > 1;
    }

    public boolean func_77942_o() {
        return !field_190928_g && field_77990_d != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        this.field_77990_d = nbt;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        field_77990_d.func_74782_a(key, value);
    }

    public NBTTagCompound func_190925_c(String key) {
        if (field_77990_d != null && field_77990_d.func_150297_b(key, 10)) {
            return field_77990_d.func_74775_l(key);
        }
        NBTTagCompound sub = new NBTTagCompound();
        func_77983_a(key, sub);
        return sub;
    }

    @Nullable
    public NBTTagCompound func_179543_a(String key) {
        return field_77990_d != null && field_77990_d.func_150297_b(key, 10) ? field_77990_d.func_74775_l(key) : null;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // Uses the item after the empty check, so a stack with count zero is written as air;
        // Minecraft writes the stored item's id.
        ResourceLocation name = Item.field_150901_e.func_177774_c(func_77973_b());
        if (name == null) name = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) {
            nbt.func_74782_a("tag", field_77990_d);
        }
        return nbt;
    }

    public String func_82833_r() {
        NBTTagCompound display = func_179543_a("display");
        // Only a custom Name counts; Minecraft also translates a LocName key from the display tag.
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        return func_77973_b().func_77653_i(this);
    }

    public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
        // Gives only the name and the item's own lines; Minecraft also adds enchantment, lore,
        // attribute and advanced lines, and Forge posts a tooltip event.
        List<String> lines = new ArrayList<String>();
        lines.add(func_82833_r());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
        return lines;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b() && field_77991_e == other.field_77991_e;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.field_77994_a == b.field_77994_a && a.func_77973_b() == b.func_77973_b()
                && a.field_77991_e == b.field_77991_e && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + func_77973_b().func_77658_a() + "@" + field_77991_e;
    }
}
