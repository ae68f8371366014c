/*
 * Tile base with a placement hook that does nothing unless a subclass overrides it.
 */
package com.prototype.oneblock.common.block.tile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;

public abstract class TileDrillMELink extends TileEntity {
    public void onBlockPlacedBy(EntityLivingBase placer) {
        //NO-OP
    }
}
