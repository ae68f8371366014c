/*
 * Empty client-package subclass of BlockBarrier that inherits all behavior unchanged.
 */
package com.prototype.oneblock.side.client.block;

import com.prototype.oneblock.common.block.BlockBarrier;

public final class CBlockBarrier extends BlockBarrier
{
}
