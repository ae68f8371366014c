// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

/** A plain class standing in for the game's enum (Forge adds values through register). */
public class DimensionType {
    private static final List<DimensionType> VALUES = new ArrayList<>();
    public static final DimensionType OVERWORLD = register("overworld", "", 0, WorldProviderSurface.class, true);

    private final int id;
    private final String name;
    private final Class<? extends WorldProvider> clazz;
    private final boolean loadSpawn;

    private DimensionType(int id, String name, Class<? extends WorldProvider> clazz, boolean loadSpawn) {
        this.id = id;
        this.name = name;
        this.clazz = clazz;
        this.loadSpawn = loadSpawn;
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        // The suffix argument is ignored here, whereas Forge's register keeps it on the new type,
        // where the suffix getter returns it.
        DimensionType type = new DimensionType(id, name, provider, keepLoaded);
        VALUES.add(type);
        return type;
    }

    public static DimensionType func_186069_a(int id) {
        for (DimensionType type : VALUES)
            if (type.id == id) return type;
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }

    public String func_186065_b() {
        return name;
    }

    public boolean shouldLoadSpawn() {
        return loadSpawn;
    }

    public WorldProvider func_186070_d() {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new Error("Could not create new dimension", e);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
