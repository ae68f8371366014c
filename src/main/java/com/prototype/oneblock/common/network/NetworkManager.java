/*
 * Opens the mod's network channel and registers the JEI recipe packet with discriminator 0,
 * handled on the client, passing this manager to its handler; handleJeiData returns null by
 * default, and subclasses can override it.
 */
package com.prototype.oneblock.common.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public abstract class NetworkManager {
    private SimpleNetworkWrapper channel;

    /**
     * Must run before getChannel is used; until then the channel is null.
     */
    public void initialize() {
        this.channel = NetworkRegistry.INSTANCE.newSimpleChannel("oneblock");
        channel.registerMessage(new PacketJeiRecipes.Handler(this), PacketJeiRecipes.class, 0, Side.CLIENT);
    }

    public SimpleNetworkWrapper getChannel() {
        return channel;
    }

    public IMessage handleJeiData(PacketJeiRecipes message, MessageContext ctx) {
        return null;
    }
}
