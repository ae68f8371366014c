/*
 * Empty client-package subclass of TileEntityBarrier that inherits all behavior unchanged.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityBarrier;

public final class CTileEntityBarrier extends TileEntityBarrier
{
}
