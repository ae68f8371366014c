package com.prototype.oneblock.side.client.block;

import com.prototype.oneblock.common.block.BlockLuckyChest;

/**
 * Adds no members; all behaviour is inherited from BlockLuckyChest.
 */
public class CBlockLuckyChest extends BlockLuckyChest {
	//Empty as these are client-side stubs
}
