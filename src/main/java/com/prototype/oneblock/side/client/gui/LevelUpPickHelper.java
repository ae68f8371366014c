package com.prototype.oneblock.side.client.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import su.borealis.pickblock.PickBlockEvent;

/**
 * Fires a PickBlockEvent on Level-Up for the items that are still missing.
 */
@SideOnly(Side.CLIENT)
public final class LevelUpPickHelper {

    /**
     * Static helper only; never instantiated.
     */
    private LevelUpPickHelper() {}

    /**
     * @param player        the player to pick items for
     * @param template      the recipe template currently shown on the Level Up button
     * @param requirement   how many the recipe needs
     * @param currentInTile how many already sit in the tile
     */
    public static void fireMissingLevelUpItemEvent(EntityPlayer player, ItemStack template, int requirement, int currentInTile) {
        if (player == null || template == null || template.func_190926_b())
            return;
        if (requirement <= 0)
            // Nothing is required, so nothing can be missing.
            return;

        // What the tile is missing is the gap to the requirement.
        int missingInTile = requirement - currentInTile;
        if (missingInTile <= 0)
            return;
        // Items the player already carries count towards the gap.
        int missingTotal = missingInTile - countInInventory(player, template);
        if (missingTotal <= 0)
            return;

        // Copy so the caller's template keeps its count.
        ItemStack toPick = template.func_77946_l();
        toPick.func_190920_e(missingTotal);

        MinecraftForge.EVENT_BUS.post(new PickBlockEvent(player, toPick, -2));
    }

    /**
     * Total count of stacks matching the template's item and metadata across all
     * player inventory slots.
     */
    private static int countInInventory(EntityPlayer player, ItemStack template) {
        int total = 0;
        // This walks every slot of the player inventory, armour and offhand included.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack s = player.field_71071_by.func_70301_a(i);
            // Item and metadata must match; stack NBT is not compared.
            if (!s.func_190926_b() && ItemStack.func_179545_c(s, template))
                total += s.func_190916_E();
        }
        return total;
    }
}
