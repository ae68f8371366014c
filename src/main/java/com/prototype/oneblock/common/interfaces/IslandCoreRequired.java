/*
 * Lets an object report and change the block position of its island core.
 */
package com.prototype.oneblock.common.interfaces;

import net.minecraft.util.math.BlockPos;

public interface IslandCoreRequired {
    BlockPos getIslandCorePos();

    void setIslandCorePos(BlockPos pos);
}
