package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileDrillMELink;

/**
 * Server-side counterpart adding nothing yet; all behaviour is inherited from TileDrillMELink.
 */
public class STileDrillMELink extends TileDrillMELink {
}
