/*
 * Chooses which chest to hand out from the content config. An owed level chest taken from the
 * island comes first. Otherwise it is a random chest of the island's current level, or of level 0
 * when no island is found at the position. Each item is offered to the player's inventory and the
 * rest is dropped, and the block is removed on the server whether or not anything was given.
 */
package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.common.block.BlockLuckyChest;
import com.prototype.oneblock.common.helper.RandomHelper;
import com.prototype.oneblock.common.section.ChestSection;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Opening it gives the player the items of the level chest its island is owed, else of one chest
 * section of the island's level (what does not fit is dropped), and removes the chest.
 */
public class SBlockLuckyChest extends BlockLuckyChest {

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client only reports success, and the items and the block removal are handled on the
        // server.
        if (world.field_72995_K)
            return true;

        ContentConfig config = ContentConfig.get();
        SimpleIsland island = ContentConfig.islandAt(world, pos);
        ContentConfig.IslandLevel level = config == null ? null : config.getLevel(island == null ? 0 : island.getLevel());
        // Taking the owed chest uses it up, so it is handed out once. With no config or no island,
        // nothing is taken.
        Integer owed = config == null || island == null ? null : island.takeOwedLevelChest();
        ChestSection chest = owed != null ? config.getLevelChests().get(owed)
                : level != null && !level.getChests().isEmpty() ? RandomHelper.random(level.getChests()) : null;
        if (chest != null) {
            for (ChestSection.ChestItem item : chest.getItems()) {
                ItemStack stack = item.toItemStack();
                player.field_71071_by.func_70441_a(stack);
                // Adding to the inventory shrinks the stack by what was stored, so whatever is
                // still left here is the overflow that gets dropped.
                if (!stack.func_190926_b())
                    player.func_71019_a(stack, false);
            }
        }
        world.func_175698_g(pos);
        return true;
    }
}
