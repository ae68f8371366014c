/*
 * Default right-click behavior for island booster items. It ignores the booster type and reports
 * success with the stack from the hand the player used, and sided subclasses can override it.
 */
package com.prototype.oneblock.common.proxy;

import com.prototype.oneblock.common.enums.EnumBoosterType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class ItemIslandBoosterProxy {
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand, EnumBoosterType boosterType) {
        return ActionResult.newResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
}
