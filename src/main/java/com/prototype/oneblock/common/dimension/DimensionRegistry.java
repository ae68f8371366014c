/*
 * Registers the mod's two dimension types at startup and keeps them in static fields, which stay
 * null until register runs. The main dimension's provider follows the proxy's classic flag. The
 * offworld mining dimension always uses the void provider and is also registered with the
 * dimension manager. In a development environment it is kept loaded.
 */
package com.prototype.oneblock.common.dimension;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.dimension.vacuum.VoidWorldProvider;
import com.prototype.oneblock.common.dimension.volcano.VolcanoWorldProvider;

import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;

public class DimensionRegistry {
    public static final String ONE_BLOCK_NAME = "oneblock";
    public static DimensionType ONE_BLOCK_DIM_TYPE;
    public static final String OFFWORLD_MINING_DIM = "offworld_mining";
    public static DimensionType OFFWORLD_MINING_DIM_TYPE;

    public static void register() {
        // Register the worlds dimension
        int oneBlockDimId = OneBlockMod.proxy.getDimensionTypeId();
        checkIfRegistered(oneBlockDimId);
        ONE_BLOCK_DIM_TYPE = DimensionType.register(ONE_BLOCK_NAME, "_" + ONE_BLOCK_NAME, oneBlockDimId, OneBlockMod.proxy.isClassicOneBlock() ? VoidWorldProvider.class : VolcanoWorldProvider.class, false);

        int offworldMiningDimId = OneBlockMod.proxy.getOffworldMiningDimensionId();
        checkIfRegistered(offworldMiningDimId);
        OFFWORLD_MINING_DIM_TYPE = DimensionType.register(OFFWORLD_MINING_DIM, "_" + OFFWORLD_MINING_DIM, offworldMiningDimId, VoidWorldProvider.class, false);
        DimensionManager.registerDimension(offworldMiningDimId, OFFWORLD_MINING_DIM_TYPE);
        if (OneBlockMod.devEnvironment)
            DimensionManager.keepDimensionLoaded(offworldMiningDimId, true);
    }

    /**
     * A successful lookup means the id is taken, which is only logged and does not stop
     * registration; the exception is the free-id signal.
     */
    private static void checkIfRegistered(int dimId) {
        try {
            DimensionType.func_186069_a(dimId);
            OneBlockMod.logger.warn("Dimension with id " + dimId + " already registered...");
        } catch (IllegalArgumentException e) {
            // Thrown when the id is free, which is the expected case
        }
    }
}
