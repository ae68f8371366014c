/*
 * Opens one of four drill GUIs, chosen from two flags, always for the drill's bottom half. A click
 * on the top half is first moved one block down, so both halves reach the same tile. The GUI is
 * opened with the bottom position, which is where the container has to find the tile.
 */
package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.BlockOneDrill;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.dimension.DimensionRegistry;
import com.prototype.oneblock.common.proxy.Proxy;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Opens the drill screen for the tile in the bottom half: 72 or 108 mining slots by the drill's
 * unlocked slot count, and the offworld switch only inside a One Block island world.
 */
public class SBlockOneDrill extends BlockOneDrill {

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (player.func_70093_af()) {
			return false;
		}

		BlockPos bottom = state.func_177229_b(IS_TOP_PROPERTY) ? pos.func_177977_b() : pos;
		TileEntity tileEntity = world.func_175625_s(bottom);
		if (tileEntity instanceof TileOneDrill && !tileEntity.func_145837_r() && !world.field_72995_K) {
			// A drill with more than 72 slots, such as 108, gets the larger layout, and exactly 72
			// gets the smaller one.
			boolean moreSlots = ((TileOneDrill) tileEntity).getTotalSlots() > 72;
			boolean offworld = world.field_73011_w.func_186058_p() == DimensionRegistry.ONE_BLOCK_DIM_TYPE;
			// For example, 108 slots inside the One Block dimension gives
			// ONE_DRILL_GUI_ID_MORE_SLOTS, and 72 slots in any other dimension gives
			// ONE_DRILL_GUI_ID_NO_OFFWORLD.
			int id = moreSlots
					? (offworld ? Proxy.ONE_DRILL_GUI_ID_MORE_SLOTS : Proxy.ONE_DRILL_GUI_ID_NO_OFFWORLD_MORE_SLOTS)
					: (offworld ? Proxy.ONE_DRILL_GUI_ID : Proxy.ONE_DRILL_GUI_ID_NO_OFFWORLD);
			player.openGui(OneBlockMod.INSTANCE, id, world, bottom.func_177958_n(), bottom.func_177956_o(), bottom.func_177952_p());
		}

		return true;
	}
}
