// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class NBTTagCompound extends NBTBase {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keeps insertion order, so toString lists keys in the order they were set; the game keeps
     * tags in a HashMap, whose order follows hashing.
     */
    private final Map<String, NBTBase> field_74784_a = new LinkedHashMap<String, NBTBase>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase value) {
        field_74784_a.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        field_74784_a.put(key, new NBTTagByte(value));
    }

    public void func_74777_a(String key, short value) {
        field_74784_a.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, new NBTTagInt(value));
    }

    public void func_74772_a(String key, long value) {
        field_74784_a.put(key, new NBTTagLong(value));
    }

    public void func_74780_a(String key, double value) {
        field_74784_a.put(key, new NBTTagDouble(value));
    }

    public void func_74778_a(String key, String value) {
        field_74784_a.put(key, new NBTTagString(value));
    }

    public void func_74783_a(String key, int[] value) {
        field_74784_a.put(key, new NBTTagIntArray(value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public byte func_150299_b(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    /** Type 99 matches any number. */
    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private NBTPrimitive number(String key) {
        return func_150297_b(key, 99) ? (NBTPrimitive) field_74784_a.get(key) : null;
    }

    public byte func_74771_c(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150290_f();
    }

    public short func_74765_d(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150289_e();
    }

    public int func_74762_e(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0 : n.func_150287_d();
    }

    public long func_74763_f(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0L : n.func_150291_c();
    }

    public double func_74769_h(String key) {
        NBTPrimitive n = number(key);
        return n == null ? 0d : n.func_150286_g();
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) field_74784_a.get(key)).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) field_74784_a.get(key) : new NBTTagCompound();
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((NBTTagIntArray) field_74784_a.get(key)).func_150302_c() : new int[0];
    }

    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) == 9) {
            NBTTagList list = (NBTTagList) field_74784_a.get(key);
            if (list.func_82582_d() || list.func_150303_d() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_82580_o(String key) {
        field_74784_a.remove(key);
    }

    /** Merges other into this one; compounds are merged key by key. */
    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.field_74784_a.entrySet()) {
            NBTBase tag = e.getValue();
            if (tag.func_74732_a() == 10 && func_150297_b(e.getKey(), 10)) {
                func_74775_l(e.getKey()).func_179237_a((NBTTagCompound) tag);
            } else {
                field_74784_a.put(e.getKey(), tag.func_74737_b());
            }
        }
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            copy.field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            if (sb.length() != 1) sb.append(',');
            String key = e.getKey();
            sb.append(SIMPLE_KEY.matcher(key).matches() ? key : NBTTagString.func_193588_a(key));
            sb.append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).field_74784_a.equals(field_74784_a);
    }

    /**
     * Unlike the game, the type id is not XORed into the hash.
     */
    @Override
    public int hashCode() {
        return field_74784_a.hashCode();
    }
}
