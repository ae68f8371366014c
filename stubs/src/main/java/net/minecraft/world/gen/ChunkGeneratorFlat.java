// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

/**
 * A flat world from the preset "version;layers;biome;options": layers "N*blockname" (or "blockname" for one),
 * comma separated, bottom up from y 0, air above. A preset without layers gives only air.
 */
public class ChunkGeneratorFlat implements IChunkGenerator {
    protected final World field_73163_a;
    private final List<IBlockState> layers = new ArrayList<>();

    public ChunkGeneratorFlat(World world, long seed, boolean generateStructures, String generatorOptions) {
        this.field_73163_a = world;
        String[] parts = generatorOptions.split(";");
        if (parts.length < 2) return;
        for (String layer : parts[1].split(",")) {
            int star = layer.indexOf('*');
            IBlockState state = Blocks.byName(layer.substring(star + 1)).func_176223_P();
            for (int n = star < 0 ? 1 : Integer.parseInt(layer.substring(0, star)); n > 0; n--) layers.add(state);
        }
    }

    @Override
    public Chunk func_185932_a(int x, int z) {
        Chunk chunk = new Chunk(field_73163_a, x, z);
        for (int y = 0; y < layers.size(); y++)
            for (int dx = 0; dx < 16; dx++)
                for (int dz = 0; dz < 16; dz++)
                    chunk.func_177436_a(new BlockPos((x << 4) + dx, y, (z << 4) + dz), layers.get(y));
        return chunk;
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) {
        return field_73163_a.func_180494_b(pos).func_76747_a(creatureType);
    }
}
