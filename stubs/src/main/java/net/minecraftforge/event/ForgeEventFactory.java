// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.event;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class ForgeEventFactory {
    /** -1 removes the item; nothing in this stand-in extends an item's life (no ItemExpireEvent listeners). */
    public static int onItemExpire(EntityItem entity, ItemStack item) {
        return -1;
    }
}
