/*
 * Tier block that keeps all base generator behaviour but replaces the tile supplier with
 * TileEntityResourceGeneratorT1::new.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGeneratorT1;

import net.minecraft.util.ResourceLocation;

public final class BlockResourceGeneratorT1 extends BlockResourceGenerator {
    public BlockResourceGeneratorT1(ResourceLocation name) {
        super(name);
        setTileProvider(TileEntityResourceGeneratorT1::new);
    }
}
