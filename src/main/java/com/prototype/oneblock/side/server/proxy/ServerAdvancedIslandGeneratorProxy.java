package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.common.proxy.AdvancedIslandGeneratorProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Server-only subclass that keeps the base behaviour of AdvancedIslandGeneratorProxy.
 */
@SideOnly(Side.SERVER)
public final class ServerAdvancedIslandGeneratorProxy extends AdvancedIslandGeneratorProxy {

}
