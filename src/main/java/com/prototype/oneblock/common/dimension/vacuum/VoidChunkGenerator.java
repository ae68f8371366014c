/*
 * Concrete flat generator with no behaviour of its own that makes the abstract base instantiable;
 * the void provider builds it with an air-only preset.
 */
package com.prototype.oneblock.common.dimension.vacuum;

import com.prototype.oneblock.common.dimension.base.OneBlockChunkGenerator;

import net.minecraft.world.World;

/**
 * Concrete implementation of One Block Chunk generator
 */
public final class VoidChunkGenerator extends OneBlockChunkGenerator {
    public VoidChunkGenerator(World world, long seed, boolean isGenerateStructures, String generatorOptions) {
        super(world, seed, isGenerateStructures, generatorOptions);
    }
}
