package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityLuckyChest;

/**
 * Server-side counterpart adding nothing yet; all behaviour is inherited from TileEntityLuckyChest.
 */
public class STileEntityLuckyChest extends TileEntityLuckyChest {
}
