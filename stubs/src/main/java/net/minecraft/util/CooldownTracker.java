// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Per-item cooldowns counted in ticks (the owner calls func_185144_a once per tick). */
public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    public boolean func_185141_a(Item item) {
        return func_185143_a(item, 0.0F) > 0.0F;
    }

    /** Remaining part of the cooldown: 1 when it starts, 0 when it is over. */
    public float func_185143_a(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        return c == null ? 0.0F : Math.max(0.0F, (c[0] + c[1] - ticks - partialTicks) / c[1]);
    }

    public void func_185145_a(Item item, int ticksLength) {
        cooldowns.put(item, new int[]{ticks, ticksLength});
    }

    public void func_185144_a() {
        ++ticks;
        cooldowns.values().removeIf(c -> c[0] + c[1] <= ticks);
    }
}
