// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

public class NBTTagShort extends NBTPrimitive {
    private short field_74756_a;

    public NBTTagShort(short value) {
        this.field_74756_a = value;
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public NBTTagShort func_74737_b() {
        return new NBTTagShort(field_74756_a);
    }

    @Override
    public String toString() {
        return field_74756_a + "s";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagShort && ((NBTTagShort) o).field_74756_a == field_74756_a;
    }

    @Override
    public int hashCode() {
        // Hashes the value as a double, unlike the game, which XORs it with the type id.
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
        return (byte) (field_74756_a & 0xFF);
    }

    @Override
    public double func_150286_g() {
        return field_74756_a;
    }
}
