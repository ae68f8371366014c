/*
 * World provider base shared by the mod's dimensions that forces one biome everywhere and lets
 * proxy settings decide creature spawning and rain, snow and ice. Subclasses supply the chunk
 * generator, and the dimension type returned depends on the numeric dimension id.
 */
package com.prototype.oneblock.common.dimension.base;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.dimension.DimensionRegistry;

import javax.annotation.Nonnull;

import net.minecraft.init.Biomes;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.chunk.Chunk;

public abstract class OneBlockWorldProvider extends WorldProvider {
    /**
     * Installs a single-biome provider so every position reports the same biome; subclasses
     * overriding this must call it first.
     */
    @Override
    protected void func_76572_b() {
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
        field_191067_f = true;
    }

    /**
     * This short-circuits, so when the proxy forbids spawning the parent check is never run.
     */
    @Override
    public boolean func_76566_a(int x, int z) {
        return OneBlockMod.proxy.isPossibleSpawnCreatures() && super.func_76566_a(x, z);
    }

    @Override
    public boolean func_76567_e() {
        return false;
    }

    @Override
    public boolean canDoRainSnowIce(Chunk chunk) {
        return OneBlockMod.proxy.canDoRainSnowIce();
    }

    @Nonnull
    @Override
    public DimensionType func_186058_p() {
        // The offworld mining dimension uses this provider too, under its own type.
        return getDimension() == OneBlockMod.proxy.getOffworldMiningDimensionId() ? DimensionRegistry.OFFWORLD_MINING_DIM_TYPE : DimensionRegistry.ONE_BLOCK_DIM_TYPE;
    }

    @Override
    public boolean func_186056_c(int x, int z) {
        return super.func_186056_c(x, z);
    }
}
