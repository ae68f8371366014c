/*
 * Default right-click behavior for XP catalyst items: it reports success with the stack from the
 * hand used and changes nothing, and sided subclasses can override it.
 */
package com.prototype.oneblock.common.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class ItemXpCatalystProxy {
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        return ActionResult.newResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
}
