/*
 * Tier block whose constructor swaps the base tile supplier for
 * TileEntityResourceGeneratorT4::new; everything else is inherited unchanged.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT4;

import net.minecraft.util.ResourceLocation;

public final class BlockResourceGeneratorT4 extends BlockResourceGenerator {
    public BlockResourceGeneratorT4(ResourceLocation name) {
        super(name);
        setTileProvider(TileEntityResourceGeneratorT4::new);
    }
}
