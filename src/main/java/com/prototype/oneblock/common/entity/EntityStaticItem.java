/*
 * An item entity whose tick skips movement, so it stays where it was put while still ageing and
 * expiring. It can be built from an existing item entity, taking its world, stack and lifespan, or
 * from a position and stack.
 */
package com.prototype.oneblock.common.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityStaticItem extends EntityItem {

    public EntityStaticItem(World world) {
        super(world);
    }

    public EntityStaticItem(EntityItem copyFrom) {
        super(copyFrom.field_70170_p);
        func_92058_a(copyFrom.func_92059_d());
        this.lifespan = copyFrom.lifespan;
    }

    public EntityStaticItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        func_92058_a(item);
        // Falls back to 6000 ticks when the stack has no item; otherwise the item sets its own
        // lifespan.
        this.lifespan = item.func_77973_b() == null ? 6000 : item.func_77973_b().getEntityLifespan(item, world);
        func_70107_b(x, y, z);
    }

    @Override
    public void func_70071_h_() {
        if (func_92059_d().func_190926_b()) {
            func_70106_y();
            return;
        }

        if (field_145804_b > 0) {
            --field_145804_b;
        }

        // Previous coordinates are kept equal to the current ones, because nothing here moves the
        // entity.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        ++this.field_70292_b;

        ItemStack item = func_92059_d();

        // Once the tick counter reaches lifespan while the world flag is false, a negative hook
        // result calls func_70106_y; otherwise the hook adds ticks, e.g. lifespan 6000 with hook
        // 100 becomes 6100.
        if (!this.field_70170_p.field_72995_K && this.field_70292_b >= lifespan) {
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
