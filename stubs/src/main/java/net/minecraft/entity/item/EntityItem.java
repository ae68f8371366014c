// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

/** An item lying in the world; no physics here, only pickup delay, age and expiry. */
public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    public int field_70292_b;
    public int field_145804_b;
    public int lifespan = 6000;

    public EntityItem(World world) {
        super(world);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
        this.lifespan = stack.func_77973_b() == null ? 6000 : stack.func_77973_b().getEntityLifespan(stack, world);
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public void func_70071_h_() {
        if (item.func_190926_b()) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (field_145804_b > 0 && field_145804_b != 32767) {
            --field_145804_b;
        }
        // The game stops counting age at -32768, which keeps such items forever; here age always
        // rises.
        ++field_70292_b;
        if (!field_70170_p.field_72995_K && field_70292_b >= lifespan) {
            int hook = ForgeEventFactory.onItemExpire(this, item);
            if (hook < 0) {
                func_70106_y();
            } else {
                lifespan += hook;
            }
        }
        if (item.func_190926_b()) {
            func_70106_y();
        }
    }
}
