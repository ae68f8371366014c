package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityBarrier;

/**
 * Server-side counterpart adding nothing yet; all behaviour is inherited from TileEntityBarrier.
 */
public class STileEntityBarrier extends TileEntityBarrier {
}
