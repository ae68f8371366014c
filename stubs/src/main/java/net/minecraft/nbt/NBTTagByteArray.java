// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] field_74754_a;

    public NBTTagByteArray(byte[] data) {
        this.field_74754_a = data;
    }

    @Override
    public byte func_74732_a() {
        return 7;
    }

    @Override
    public NBTTagByteArray func_74737_b() {
        return new NBTTagByteArray(field_74754_a.clone());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[B;");
        for (int i = 0; i < field_74754_a.length; i++) {
            if (i != 0) sb.append(',');
            sb.append(field_74754_a[i]).append('B');
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).field_74754_a, field_74754_a);
    }

    /**
     * Unlike the game, the type id is not XORed into the hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(field_74754_a);
    }
}
