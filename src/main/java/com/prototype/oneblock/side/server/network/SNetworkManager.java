package com.prototype.oneblock.side.server.network;

import com.prototype.oneblock.common.network.NetworkManager;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Server-only subclass; the JEI packet is only sent from here, never handled, so it adds nothing.
 */
@SideOnly(Side.SERVER)
public final class SNetworkManager extends NetworkManager {

}
