package com.prototype.oneblock.common.proxy;

import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Defaults do nothing: a click is only claimed unless the player is sneaking, the maximum progress is 0
 * and update has no effect.
 */
public abstract class IslandLevelGeneratorProxy {

    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return !player.func_70093_af();
    }

    public int getMaxProgress(TileEntityIslandLevelGenerator tile) {
        return 0;
    }

    public void update(TileEntityIslandLevelGenerator tile) {
    }
}
