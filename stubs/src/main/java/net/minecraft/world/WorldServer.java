// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.world;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;

/** A server world whose chunks get their terrain from the provider's chunk generator the first time a block in them is read or set. */
public class WorldServer extends World {
    private final MinecraftServer server;
    private final IChunkGenerator generator;
    private final Set<Long> generated = new HashSet<>();

    public WorldServer(MinecraftServer server, WorldInfo info, int dimension) {
        super(DimensionManager.createProviderFor(dimension), info, false);
        this.server = server;
        this.generator = field_73011_w.func_186060_c();
    }

    @Override
    public MinecraftServer func_73046_m() {
        return server;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        generate(pos);
        return super.func_180495_p(pos);
    }

    @Override
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        generate(pos);
        return super.func_180501_a(pos, state, flags);
    }

    /** Stores the generated states of the chunk of pos, once (flag 2: no block updates). */
    private void generate(BlockPos pos) {
        int x = pos.func_177958_n() >> 4, z = pos.func_177952_p() >> 4;
        if (!generated.add((long) x << 32 | z & 0xFFFFFFFFL)) return;
        for (Map.Entry<BlockPos, IBlockState> e : generator.func_185932_a(x, z).states.entrySet())
            super.func_180501_a(e.getKey(), e.getValue(), 2);
    }
}
