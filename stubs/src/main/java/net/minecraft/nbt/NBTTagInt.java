// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

public class NBTTagInt extends NBTPrimitive {
    private int field_74756_a;

    public NBTTagInt(int value) {
        this.field_74756_a = value;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTTagInt func_74737_b() {
        return new NBTTagInt(field_74756_a);
    }

    @Override
    public String toString() {
        return field_74756_a + "";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagInt && ((NBTTagInt) o).field_74756_a == field_74756_a;
    }

    /**
     * Hashes the value as a double, unlike the game, which XORs it with the type id.
     */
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
        return (short) (field_74756_a & 0xFFFF);
    }

    @Override
    public byte func_150290_f() {
        return (byte) (field_74756_a & 0xFF);
    }

    @Override
    public double func_150286_g() {
        return field_74756_a;
    }
}
