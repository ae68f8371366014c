/*
 * Handles the xp catalyst item on right-click. The stack's metadata picks an entry in the proxy's
 * flat and percent experience arrays, the summed experience is added to the player, and one item
 * is consumed.
 */
package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.proxy.ItemXpCatalystProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Gives the catalyst's experience and uses up the item: xpCatalyst[meta] points plus
 * xpCatalystPercent[meta] percent of the experience the player's next level needs, as the tooltip
 * lists them.
 */
@SideOnly(Side.SERVER)
public class ServerItemXpCatalystProxy extends ItemXpCatalystProxy {

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        int[] amounts = OneBlockMod.proxy.getXpCatalyst();
        int[] percents = OneBlockMod.proxy.getXpCatalystPercent();
        int meta = stack.func_77952_i();
        // Metadata outside the flat array returns PASS, so such a catalyst does nothing and is
        // kept.
        if (meta < 0 || meta >= amounts.length)
            return ActionResult.newResult(EnumActionResult.PASS, stack);
        if (world.field_72995_K)
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);

        long experience = amounts[meta];
        // The percent array may be shorter, and metas beyond it get the flat amount only. E.g.
        // flat 50, percent 10 and 300 points to the next level gives 50 + 30 = 80.
        if (meta < percents.length)
            experience += (long) player.func_71050_bK() * percents[meta] / 100;
        // The sum is kept in a long and clamped to Integer.MAX_VALUE, so large config values
        // cannot wrap to a negative amount.
        player.func_71023_q((int) Math.min(experience, Integer.MAX_VALUE));
        stack.func_190918_g(1);
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
}
