/*
 * Supplies the void dimension's generator by building a new flat generator on each call, filling
 * the seed and structure parameters from the world and using a single air layer preset.
 */
package com.prototype.oneblock.common.dimension.vacuum;

import com.prototype.oneblock.common.dimension.base.OneBlockWorldProvider;

import net.minecraft.world.gen.IChunkGenerator;

/**
 * Concrete One Block vacuum dimension
 */
public final class VoidWorldProvider extends OneBlockWorldProvider {
    @Override
    public IChunkGenerator func_186060_c() {
        return new VoidChunkGenerator(this.field_76579_a,
                this.field_76579_a.func_72905_C(),
                this.field_76579_a.func_72912_H().func_76089_r(),
                "3;minecraft:air;1;");
    }
}
