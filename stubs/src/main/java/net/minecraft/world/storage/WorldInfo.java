// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world.storage;

import java.util.Random;

public class WorldInfo {
    private final long seed;
    private final boolean mapFeaturesEnabled;
    private long totalTime;

    /**
     * Picks a random seed and turns map features on; the game's WorldInfo instead takes these from
     * the world's settings.
     */
    public WorldInfo() {
        this(new Random().nextLong(), true);
    }

    public WorldInfo(long seed, boolean mapFeaturesEnabled) {
        this.seed = seed;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
    }

    public long func_76063_b() {
        return seed;
    }

    public boolean func_76089_r() {
        return mapFeaturesEnabled;
    }

    public long func_82573_f() {
        return totalTime;
    }

    public void func_82572_b(long time) {
        this.totalTime = time;
    }
}
