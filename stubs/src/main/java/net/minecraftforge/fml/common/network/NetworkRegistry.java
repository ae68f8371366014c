// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<>();
    private final Map<String, IGuiHandler> guiHandlers = new LinkedHashMap<>();

    public synchronized SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    public synchronized void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(modId(mod), handler);
    }

    /** Stand-in only: the handler of a mod (its id or its @Mod instance), or null. */
    public synchronized IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(modId(mod));
    }

    /** Stand-in only: the channels made so far, by name. */
    public synchronized Map<String, SimpleNetworkWrapper> getChannels() {
        return new LinkedHashMap<>(channels);
    }

    /** Stand-in only: the registered GUI handlers, by mod id. */
    public synchronized Map<String, IGuiHandler> getGuiHandlers() {
        return new LinkedHashMap<>(guiHandlers);
    }

    private static String modId(Object mod) {
        if (mod instanceof String) {
            return (String) mod;
        }
        Mod annotation = mod.getClass().getAnnotation(Mod.class);
        return annotation != null ? annotation.modid() : mod.getClass().getName();
    }
}
