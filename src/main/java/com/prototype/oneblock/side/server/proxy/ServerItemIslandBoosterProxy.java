/*
 * Handles the right-click of an island booster item on the server. It finds the player's loaded
 * island through the member and island managers that the island command exposes. It hands the
 * booster type to that island and takes one item from the held stack.
 */
package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.proxy.ItemIslandBoosterProxy;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Starts, or extends, the booster type's modifier on the player's island and uses up the item.
 */
@SideOnly(Side.SERVER)
public class ServerItemIslandBoosterProxy extends ItemIslandBoosterProxy {

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand, EnumBoosterType boosterType) {
        ItemStack stack = player.func_184586_b(hand);
        if (world.field_72995_K)
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);

        IslandMember member = IslandCommandBase.getMemberManager().getMember(player);
        // A player without an island, or whose island is not loaded, gets null here and receives
        // the message below.
        SimpleIsland island = member.hasIsland() ? IslandCommandBase.getIslandManager().getLoadedIsland(member.getIslandPosition()) : null;
        if (island == null) {
            player.func_145747_a(new TextComponentTranslation("oneblock.booster.no_island"));
            // FAIL leaves the stack unchanged, so a booster is never used up without an island.
            return ActionResult.newResult(EnumActionResult.FAIL, stack);
        }

        island.startModifier(boosterType);
        // The item is only spent after startModifier has been called on the island.
        stack.func_190918_g(1);
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
}
