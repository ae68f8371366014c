package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.common.block.BlockBarrier;

/**
 * Server-side block class with no behaviour beyond BlockBarrier.
 */
public class SBlockBarrier extends BlockBarrier {
}
