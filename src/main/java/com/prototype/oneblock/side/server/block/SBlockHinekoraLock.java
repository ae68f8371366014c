package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.common.block.BlockHinekoraLock;

/**
 * Server-side block class with no behaviour beyond BlockHinekoraLock: no GUI id exists for its
 * screen yet.
 */
public class SBlockHinekoraLock extends BlockHinekoraLock {
}
