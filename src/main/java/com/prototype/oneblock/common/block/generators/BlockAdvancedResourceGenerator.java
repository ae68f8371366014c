/*
 * Resource generator block whose constructor swaps the base supplier, so each placed block gets a
 * TileEntityAdvancedResourceGenerator.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityAdvancedResourceGenerator;

import net.minecraft.util.ResourceLocation;

public final class BlockAdvancedResourceGenerator extends BlockResourceGenerator {
    public BlockAdvancedResourceGenerator(ResourceLocation name) {
        super(name);
        setTileProvider(TileEntityAdvancedResourceGenerator::new);
    }
}
