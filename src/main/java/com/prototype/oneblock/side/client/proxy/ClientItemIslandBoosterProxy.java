/*
 * Client-only subclass of ItemIslandBoosterProxy with no members of its own, so the client uses
 * the shared behaviour.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.proxy.ItemIslandBoosterProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientItemIslandBoosterProxy extends ItemIslandBoosterProxy {
}
