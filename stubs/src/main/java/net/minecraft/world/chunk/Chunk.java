// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A 16x16 column of the world as a generator fills it: only the states set. */
public class Chunk {
    /** Stand-in only: the states set, by world position. */
    public final Map<BlockPos, IBlockState> states = new HashMap<>();

    public Chunk(World world, int x, int z) {
    }

    public void func_177436_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
    }
}
