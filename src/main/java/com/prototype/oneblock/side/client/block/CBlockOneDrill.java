package com.prototype.oneblock.side.client.block;

import com.prototype.oneblock.common.block.BlockOneDrill;

/**
 * Adds no members; all behaviour is inherited from BlockOneDrill.
 */
public class CBlockOneDrill extends BlockOneDrill {
	//Empty as these are client-side stubs
}
