/*
 * Gives the advanced island level generator tile default hooks that report zero maximum progress
 * and do nothing on update, for sided subclasses to override.
 */
package com.prototype.oneblock.common.proxy;

import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityAdvancedIslandLevelGenerator;

public abstract class AdvancedIslandGeneratorProxy {

    public int getMaxProgress(TileEntityAdvancedIslandLevelGenerator tile) {
        return 0;
    }

    public void update(TileEntityAdvancedIslandLevelGenerator tile) {
    }
}
