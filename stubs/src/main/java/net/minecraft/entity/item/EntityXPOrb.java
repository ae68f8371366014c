// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Experience lying in the world; no physics here, it only holds its value. */
public class EntityXPOrb extends Entity {
    public int field_70530_e;

    public EntityXPOrb(World world, double x, double y, double z, int expValue) {
        super(world);
        func_70107_b(x, y, z);
        this.field_70530_e = expValue;
    }

    /** The largest orb size not above the value (orbs come in fixed sizes). */
    public static int func_70527_a(int expValue) {
        for (int size : new int[] {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3})
            if (expValue >= size) return size;
        return 1;
    }
}
