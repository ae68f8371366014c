package com.prototype.oneblock.side.server.block;

import com.prototype.oneblock.common.block.BlockIslandCore;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Adds nothing to BlockIslandCore; present only on the server side.
 */
@SideOnly(Side.SERVER)
public final class SBlockIslandCore extends BlockIslandCore
{
}
