// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private double field_74756_a;

    public NBTTagDouble(double value) {
        this.field_74756_a = value;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(field_74756_a);
    }

    @Override
    public String toString() {
        return field_74756_a + "d";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagDouble && ((NBTTagDouble) o).field_74756_a == field_74756_a;
    }

    /**
     * Hashes as Double does, without the game's XOR with the type id.
     */
    @Override
    public int hashCode() {
        return Double.valueOf(field_74756_a).hashCode();
    }

    @Override
    public long func_150291_c() {
        return (long) Math.floor(field_74756_a);
    }

    @Override
    public int func_150287_d() {
        return (int) Math.floor(field_74756_a);
    }

    @Override
    public short func_150289_e() {
        return (short) ((int) Math.floor(field_74756_a) & 0xFFFF);
    }

    @Override
    public byte func_150290_f() {
        return (byte) ((int) Math.floor(field_74756_a) & 0xFF);
    }

    @Override
    public double func_150286_g() {
        return field_74756_a;
    }
}
