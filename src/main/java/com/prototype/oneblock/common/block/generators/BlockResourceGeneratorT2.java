/*
 * Tier block identical to the base generator except that its constructor installs
 * TileEntityResourceGeneratorT2::new as the tile supplier.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT2;

import net.minecraft.util.ResourceLocation;

public final class BlockResourceGeneratorT2 extends BlockResourceGenerator {
    public BlockResourceGeneratorT2(ResourceLocation name) {
        super(name);
        setTileProvider(TileEntityResourceGeneratorT2::new);
    }
}
