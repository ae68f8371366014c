/*
 * Client-only subclass of ItemXpCatalystProxy with no members of its own, so the client uses the
 * shared behaviour.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.proxy.ItemXpCatalystProxy;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ClientItemXpCatalystProxy extends ItemXpCatalystProxy {

}
