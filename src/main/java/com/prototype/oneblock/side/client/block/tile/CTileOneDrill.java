/*
 * Empty subclass of TileOneDrill that adds and overrides nothing.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileOneDrill;

public class CTileOneDrill extends TileOneDrill {
}
