/*
 * Empty subclass of TileDrillMELink that adds and overrides nothing.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileDrillMELink;

public class CTileDrillMELink extends TileDrillMELink {
}
