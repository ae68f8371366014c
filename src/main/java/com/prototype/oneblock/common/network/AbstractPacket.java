/*
 * Base type for the mod's network messages, with a nested handler base that can hold the
 * NetworkManager for its subclasses to use.
 */
package com.prototype.oneblock.common.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

public abstract class AbstractPacket implements IMessage {

    public abstract static class PacketHandler<T extends AbstractPacket> implements IMessageHandler<T, IMessage> {
        private final NetworkManager networkManager;

        /**
         * With this constructor, getNetworkManager returns null.
         */
        public PacketHandler() {
            this.networkManager = null;
        }

        public PacketHandler(NetworkManager networkManager) {
            this.networkManager = networkManager;
        }

        public NetworkManager getNetworkManager() {
            return networkManager;
        }
    }
}
