/*
 * Drives the advanced island level generator on the server. It reads its maximum from the content
 * config and, on each update, adds one progress through ServerIslandLevelGeneratorProxy without
 * burning fuel. A missing config or a maximum of zero or less stops it.
 */
package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityAdvancedIslandLevelGenerator;
import com.prototype.oneblock.common.proxy.AdvancedIslandGeneratorProxy;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Without fuel: on an island its progress climbs each tick to the content config's maximum, then the
 * island's level rises by one.
 */
@SideOnly(Side.SERVER)
public final class ServerAdvancedIslandGeneratorProxy extends AdvancedIslandGeneratorProxy {

    @Override
    public int getMaxProgress(TileEntityAdvancedIslandLevelGenerator tile) {
        ContentConfig config = ContentConfig.get();
        return config == null ? 0 : config.getAdvancedLevelGeneratorProgress();
    }

    @Override
    public void update(TileEntityAdvancedIslandLevelGenerator tile) {
        SimpleIsland island = ServerIslandLevelGeneratorProxy.getIsland(tile);
        // getIsland gives null on a client world or away from an island, so no progress is made
        // there.
        if (island != null && getMaxProgress(tile) > 0)
            ServerIslandLevelGeneratorProxy.progress(tile, island);
    }
}
