// Stand-in for Forge 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.common;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** Dimension id -> type (0 = overworld always); worlds come from the running server. */
public class DimensionManager {
    private static final Map<Integer, DimensionType> DIMENSIONS = new HashMap<>();
    private static final Set<Integer> KEEP_LOADED = new HashSet<>();

    static {
        // Only the overworld is registered up front; Forge also registers the Nether (-1) and the
        // End (1).
        registerDimension(0, DimensionType.OVERWORLD);
    }

    public static void registerDimension(int id, DimensionType type) {
        if (DIMENSIONS.containsKey(id))
            throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, One is already registered", id));
        DIMENSIONS.put(id, type);
    }

    public static void unregisterDimension(int id) {
        if (DIMENSIONS.remove(id) == null)
            throw new IllegalArgumentException(String.format("Failed to unregister dimension for id %d; No provider registered", id));
    }

    public static boolean isDimensionRegistered(int id) {
        return DIMENSIONS.containsKey(id);
    }

    public static DimensionType getProviderType(int id) {
        DimensionType type = DIMENSIONS.get(id);
        if (type == null)
            throw new IllegalArgumentException(String.format("Could not get provider type for dimension %d, does not exist", id));
        return type;
    }

    /** Every registered dimension id, ascending. */
    public static Integer[] getStaticDimensionIDs() {
        return new TreeSet<>(DIMENSIONS.keySet()).toArray(new Integer[0]);
    }

    public static WorldProvider createProviderFor(int id) {
        WorldProvider provider = getProviderType(id).func_186070_d();
        provider.setDimension(id);
        return provider;
    }

    public static boolean keepDimensionLoaded(int id, boolean keepLoaded) {
        return keepLoaded ? KEEP_LOADED.add(id) : KEEP_LOADED.remove(id);
    }

    /** The running server's world folder. */
    public static File getCurrentSaveRootDirectory() {
        // This uses the server's dataDir field; Forge takes the overworld's save folder and gives
        // null when there is no server.
        return FMLCommonHandler.instance().getMinecraftServerInstance().dataDir;
    }
}
