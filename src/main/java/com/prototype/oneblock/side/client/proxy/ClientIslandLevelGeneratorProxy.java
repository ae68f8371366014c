/*
 * Client-only IslandLevelGeneratorProxy that overrides nothing, so the client uses inherited
 * behavior; absent on dedicated servers.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.proxy.IslandLevelGeneratorProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientIslandLevelGeneratorProxy extends IslandLevelGeneratorProxy
{
}
