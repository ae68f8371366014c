/*
 * Flat-world chunk generator base whose creature spawn lists are gated by a global proxy flag.
 * Concrete subclasses only pass constructor arguments through, so the generator options string
 * alone decides the terrain layers.
 */
package com.prototype.oneblock.common.dimension.base;

import com.prototype.oneblock.OneBlockMod;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGeneratorFlat;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class OneBlockChunkGenerator extends ChunkGeneratorFlat {
    public OneBlockChunkGenerator(World world,
                                   long seed, boolean isGenerateStructures,
                                   String generatorOptions) {
        super(world, seed, isGenerateStructures, generatorOptions);
    }

    /**
     * When the proxy disallows creature spawning, this returns an immutable empty list without
     * asking the parent, so callers must not add to the result.
     */
    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return OneBlockMod.proxy.isPossibleSpawnCreatures() ? super.func_177458_a(creatureType, pos) : Collections.emptyList();
    }
}
