package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntitySpawnBlocker;

/**
 * Server-side counterpart adding nothing yet; all behaviour is inherited from TileEntitySpawnBlocker.
 */
public class STileEntitySpawnBlocker extends TileEntitySpawnBlocker {
}
