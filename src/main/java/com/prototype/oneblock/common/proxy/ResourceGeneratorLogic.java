package com.prototype.oneblock.common.proxy;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Defaults do nothing: a click is only claimed unless the player is sneaking, and update has no effect.
 */
public abstract class ResourceGeneratorLogic {

    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return !player.func_70093_af();
    }

    public void update(TileEntityResourceGenerator tile) {
    }
}
