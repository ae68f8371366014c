// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/** Stand-in: no connection; each message is encoded, decoded into a new instance and handled in-process. */
public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new HashMap<>();
    /** Stand-in only: every decoded message handed to a handler, in order. */
    public final List<IMessage> delivered = Collections.synchronizedList(new ArrayList<IMessage>());

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public synchronized <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        Class<? extends IMessage> old = types.get(discriminator);
        if (old != null && old != requestMessageType) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " already used by " + old.getName());
        }
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        Map<Class<? extends IMessage>, IMessageHandler<IMessage, ? extends IMessage>> forSide = handlers.get(side);
        if (forSide == null) {
            forSide = new HashMap<>();
            handlers.put(side, forSide);
        }
        forSide.put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) messageHandler);
    }

    /**
     * The player argument is ignored, so the message reaches whichever client handler is
     * registered; Forge sends it only over that player's connection.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT);
    }

    private void deliver(IMessage message, Side to) {
        IMessage received = decode(encode(message));
        IMessageHandler<IMessage, ? extends IMessage> handler;
        synchronized (this) {
            Map<Class<? extends IMessage>, IMessageHandler<IMessage, ? extends IMessage>> forSide = handlers.get(to);
            handler = forSide == null ? null : forSide.get(received.getClass());
        }
        if (handler == null) {
            throw new IllegalStateException("No " + to + " handler for " + received.getClass().getName() + " on channel " + channelName);
        }
        delivered.add(received);
        // The handler runs at once on the calling thread, while in Forge it runs on a network
        // thread after the packet arrives.
        IMessage reply = handler.onMessage(received, new MessageContext(to));
        if (reply != null) {
            deliver(reply, to == Side.CLIENT ? Side.SERVER : Side.CLIENT);
        }
    }

    private synchronized ByteBuf encode(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        return buf;
    }

    private IMessage decode(ByteBuf buf) {
        Class<? extends IMessage> type;
        synchronized (this) {
            type = types.get((int) buf.readByte());
        }
        try {
            Constructor<? extends IMessage> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            IMessage message = c.newInstance();
            message.fromBytes(buf);
            return message;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create message " + type.getName(), e);
        }
    }
}
