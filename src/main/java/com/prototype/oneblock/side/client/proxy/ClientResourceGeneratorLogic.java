/*
 * Client-only subclass of ResourceGeneratorLogic that adds nothing, so the client keeps the shared
 * logic as is.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.proxy.ResourceGeneratorLogic;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class ClientResourceGeneratorLogic extends ResourceGeneratorLogic {

}
