/*
 * Tier block that reuses the base generator and only overrides the tile supplier with
 * TileEntityResourceGeneratorT3::new.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT3;

import net.minecraft.util.ResourceLocation;

public final class BlockResourceGeneratorT3 extends BlockResourceGenerator {
    public BlockResourceGeneratorT3(ResourceLocation name) {
        super(name);
        setTileProvider(TileEntityResourceGeneratorT3::new);
    }
}
