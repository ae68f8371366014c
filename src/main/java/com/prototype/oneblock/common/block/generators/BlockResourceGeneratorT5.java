/*
 * Tier block that inherits all generator behaviour while its constructor sets
 * TileEntityResourceGeneratorT5::new as the tile supplier.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT5;

import net.minecraft.util.ResourceLocation;

public final class BlockResourceGeneratorT5 extends BlockResourceGenerator {
    public BlockResourceGeneratorT5(ResourceLocation name) {
        super(name);
        setTileProvider(TileEntityResourceGeneratorT5::new);
    }
}
