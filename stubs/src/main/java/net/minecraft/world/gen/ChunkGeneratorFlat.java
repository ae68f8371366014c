// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world.gen;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/** Keeps its settings only; the stand-in generates no terrain. */
public class ChunkGeneratorFlat implements IChunkGenerator {
    protected final World field_73163_a;

    public ChunkGeneratorFlat(World world, long seed, boolean generateStructures, String generatorOptions) {
        this.field_73163_a = world;
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return field_73163_a.func_180494_b(pos).func_76747_a(creatureType);
    }
}
