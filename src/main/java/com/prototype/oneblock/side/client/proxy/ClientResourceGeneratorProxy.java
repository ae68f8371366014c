/*
 * Client-only ResourceGeneratorProxy that overrides nothing, so clients run the inherited
 * generator logic unchanged; absent on dedicated servers.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.proxy.ResourceGeneratorProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientResourceGeneratorProxy extends ResourceGeneratorProxy
{
}
