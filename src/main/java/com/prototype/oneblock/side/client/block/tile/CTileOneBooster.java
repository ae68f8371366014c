/*
 * Empty subclass of TileOneBooster that adds and overrides nothing.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileOneBooster;

public class CTileOneBooster extends TileOneBooster { }
