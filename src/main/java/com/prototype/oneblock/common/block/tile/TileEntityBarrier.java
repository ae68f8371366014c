/*
 * Abstract ticking tile entity whose tick and reset hooks do nothing unless a subclass overrides
 * them.
 */
package com.prototype.oneblock.common.block.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public abstract class TileEntityBarrier extends TileEntity implements ITickable {

    @Override
    public void func_73660_a(){}

    public void reset() {}
}
