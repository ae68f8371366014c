// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

/**
 * Hashes the value as a double, unlike the game, which XORs it with the type id.
 */
public class NBTTagByte extends NBTPrimitive {
    private byte field_74756_a;

    public NBTTagByte(byte value) {
        this.field_74756_a = value;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public NBTTagByte func_74737_b() {
        return new NBTTagByte(field_74756_a);
    }

    @Override
    public String toString() {
        return field_74756_a + "b";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByte && ((NBTTagByte) o).field_74756_a == field_74756_a;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(field_74756_a).hashCode();
    }

    @Override
    public long func_150291_c() {
        return (long) field_74756_a;
    }

    @Override
    public int func_150287_d() {
        return (int) field_74756_a;
    }

    @Override
    public short func_150289_e() {
        return field_74756_a;
    }

    @Override
    public byte func_150290_f() {
        return field_74756_a;
    }

    @Override
    public double func_150286_g() {
        return field_74756_a;
    }
}
