/*
 * Empty subclass of TileEntitySpawnBlocker that adds and overrides nothing.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntitySpawnBlocker;

public class CTileEntitySpawnBlocker extends TileEntitySpawnBlocker {
}
