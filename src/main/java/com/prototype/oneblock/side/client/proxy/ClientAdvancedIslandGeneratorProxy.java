/*
 * Client-only subclass of AdvancedIslandGeneratorProxy that adds nothing, so the client keeps the
 * shared behaviour as is.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.proxy.AdvancedIslandGeneratorProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientAdvancedIslandGeneratorProxy extends AdvancedIslandGeneratorProxy {

}
