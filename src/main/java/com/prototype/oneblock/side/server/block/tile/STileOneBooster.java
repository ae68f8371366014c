package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileOneBooster;

/**
 * Server-side counterpart adding nothing yet; all behaviour is inherited from TileOneBooster.
 */
public class STileOneBooster extends TileOneBooster {
}
