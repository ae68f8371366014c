/*
 * Abstract ticking tile entity whose tick and neighbor-change hooks are empty here, so they do
 * nothing unless overridden.
 */
package com.prototype.oneblock.common.block.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public abstract class TileEntityIslandCore extends TileEntity implements ITickable {

    @Override
    public void func_73660_a(){}

    public void onNeighborChanged(BlockPos neighborPos) {}
}
