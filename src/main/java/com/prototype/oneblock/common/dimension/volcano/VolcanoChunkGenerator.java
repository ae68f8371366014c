/*
 * Concrete flat generator adding nothing to the base that makes the abstract class instantiable;
 * the volcano provider builds it with a bedrock-and-lava layer preset.
 */
package com.prototype.oneblock.common.dimension.volcano;

import com.prototype.oneblock.common.dimension.base.OneBlockChunkGenerator;

import net.minecraft.world.World;

/**
 * Concrete One Block Chunk generator
 */
public final class VolcanoChunkGenerator extends OneBlockChunkGenerator {
    public VolcanoChunkGenerator(World world, long seed, boolean isGenerateStructures, String generatorOptions) {
        super(world, seed, isGenerateStructures, generatorOptions);
    }
}
