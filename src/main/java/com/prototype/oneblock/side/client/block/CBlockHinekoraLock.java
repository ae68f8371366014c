/*
 * Client-side block subclass that inherits all its behaviour unchanged.
 */
package com.prototype.oneblock.side.client.block;

import com.prototype.oneblock.common.block.BlockHinekoraLock;

public class CBlockHinekoraLock extends BlockHinekoraLock {

}
