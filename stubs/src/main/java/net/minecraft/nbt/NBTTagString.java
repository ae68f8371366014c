// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private String field_74751_a;

    public NBTTagString(String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        this.field_74751_a = value;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTTagString func_74737_b() {
        return new NBTTagString(field_74751_a);
    }

    public String func_150285_a_() {
        return field_74751_a;
    }

    @Override
    public String toString() {
        return func_193588_a(field_74751_a);
    }

    public static String func_193588_a(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '"') sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagString && ((NBTTagString) o).field_74751_a.equals(field_74751_a);
    }

    /**
     * Unlike the game, the type id is not XORed into the hash.
     */
    @Override
    public int hashCode() {
        return field_74751_a.hashCode();
    }
}
