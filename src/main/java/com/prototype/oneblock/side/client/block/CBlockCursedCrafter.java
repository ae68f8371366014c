package com.prototype.oneblock.side.client.block;

import com.prototype.oneblock.common.block.BlockCursedCrafter;

/**
 * Adds no members; all behaviour is inherited from BlockCursedCrafter.
 */
public class CBlockCursedCrafter extends BlockCursedCrafter {
	//Empty as these are client-side stubs
}
