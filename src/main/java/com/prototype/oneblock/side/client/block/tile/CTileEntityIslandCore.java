/*
 * Empty client-only TileEntityIslandCore subclass; the SideOnly marker makes Forge strip it when
 * running a dedicated server.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityIslandCore;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class CTileEntityIslandCore extends TileEntityIslandCore
{
}
