package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityIslandCore;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Adds nothing to TileEntityIslandCore yet; present only on the server side.
 */
@SideOnly(Side.SERVER)
public final class STileEntityIslandCore extends TileEntityIslandCore
{
}
