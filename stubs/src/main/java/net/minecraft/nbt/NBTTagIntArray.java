// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private int[] field_74749_a;

    public NBTTagIntArray(int[] data) {
        this.field_74749_a = data;
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    public int[] func_150302_c() {
        return field_74749_a;
    }

    @Override
    public NBTTagIntArray func_74737_b() {
        return new NBTTagIntArray(field_74749_a.clone());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < field_74749_a.length; i++) {
            if (i != 0) sb.append(',');
            sb.append(field_74749_a[i]);
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).field_74749_a, field_74749_a);
    }

    /**
     * Unlike the game, the type id is not XORed into the hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(field_74749_a);
    }
}
