/*
 * Empty client-only BlockIslandCore subclass; Forge's SideOnly marker keeps it off dedicated
 * servers.
 */
package com.prototype.oneblock.side.client.block;

import com.prototype.oneblock.common.block.BlockIslandCore;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class CBlockIslandCore extends BlockIslandCore
{
}
