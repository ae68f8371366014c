package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.common.block.BlockLuckyChest;

/**
 * Server-side block class with no behaviour beyond BlockLuckyChest.
 */
public class SBlockLuckyChest extends BlockLuckyChest {
}
