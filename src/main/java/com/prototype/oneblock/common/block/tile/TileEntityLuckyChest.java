/*
 * Abstract tile base that adds no members of its own to TileEntity.
 */
package com.prototype.oneblock.common.block.tile;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityLuckyChest extends TileEntity {
}
