/*
 * Forwards neighbour changes to the island core's tile, along with the position of the block that
 * changed. If no TileEntityIslandCore is at the position, the callback does nothing.
 */
package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.common.block.BlockIslandCore;
import com.prototype.oneblock.common.block.tile.TileEntityIslandCore;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Passes the game's neighbour-changed callback on to its tile; present only on the server side.
 */
@SideOnly(Side.SERVER)
public final class SBlockIslandCore extends BlockIslandCore
{
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        TileEntity tile = world.func_175625_s(pos);
        // The cast needs this check, because the tile at pos may be absent or of another type.
        if (tile instanceof TileEntityIslandCore)
            ((TileEntityIslandCore) tile).onNeighborChanged(fromPos);
    }
}
