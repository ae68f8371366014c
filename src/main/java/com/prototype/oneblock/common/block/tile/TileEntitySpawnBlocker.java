/*
 * Concrete tile that adds no state or behaviour to TileEntity.
 */
package com.prototype.oneblock.common.block.tile;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnBlocker extends TileEntity {
}
