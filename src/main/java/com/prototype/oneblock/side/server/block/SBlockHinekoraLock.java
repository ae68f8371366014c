/*
 * Handles right-clicks on the Hinekora lock. A sneaking player's click returns false and is left
 * to other handling, and any other click returns true. The screen opens at the block's coordinates
 * only on the server, and only while the tile there is a TileHinekoraLock that has not been
 * invalidated.
 */
package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.BlockHinekoraLock;
import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.proxy.Proxy;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Opens the Hinekora lock screen (GUI 8).
 */
public class SBlockHinekoraLock extends BlockHinekoraLock {

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return false;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileHinekoraLock && !tileEntity.func_145837_r() && !world.field_72995_K) {
            player.openGui(OneBlockMod.INSTANCE, Proxy.HINEKORA_LOCK, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        // True is returned even when no screen opened, so the click still counts as handled by the
        // block.
        return true;
    }
}
