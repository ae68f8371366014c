// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> field_74747_a = new ArrayList<NBTBase>();
    private byte field_74746_b = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /**
     * Tags of type 0 and tags whose type differs from the list's first one are dropped silently;
     * the game also drops them but logs a warning.
     */
    public void func_74742_a(NBTBase tag) {
        if (tag.func_74732_a() == 0) return;
        if (field_74746_b == 0) {
            field_74746_b = tag.func_74732_a();
        } else if (field_74746_b != tag.func_74732_a()) {
            return;
        }
        field_74747_a.add(tag);
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < field_74747_a.size() && field_74747_a.get(index).func_74732_a() == 10) {
            return (NBTTagCompound) field_74747_a.get(index);
        }
        return new NBTTagCompound();
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    public int func_150303_d() {
        return field_74746_b;
    }

    public boolean func_82582_d() {
        return field_74747_a.isEmpty();
    }

    @Override
    public Iterator<NBTBase> iterator() {
        return field_74747_a.iterator();
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.field_74746_b = field_74746_b;
        for (NBTBase tag : field_74747_a) copy.field_74747_a.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < field_74747_a.size(); i++) {
            if (i != 0) sb.append(',');
            sb.append(field_74747_a.get(i));
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).field_74746_b == field_74746_b
                && ((NBTTagList) o).field_74747_a.equals(field_74747_a);
    }

    /**
     * Unlike the game, the type id is not XORed into the hash.
     */
    @Override
    public int hashCode() {
        return field_74747_a.hashCode();
    }
}
