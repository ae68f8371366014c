/*
 * Empty subclass of TileEntityLuckyChest that adds and overrides nothing.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileEntityLuckyChest;

public class CTileEntityLuckyChest extends TileEntityLuckyChest { }
