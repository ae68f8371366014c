/*
 * Defines an abstract, tile-backed block registered as oneblock:island_core, built the same way as
 * BlockBarrier. Its TileEntityIslandCore is created reflectively through a constructor from
 * Proxy.getConstructor, cached in a static field shared by every subclass.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileEntityIslandCore;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class BlockIslandCore extends Block {
    /**
     * Filled on the first createTileEntity call; reused for every later tile of any
     * BlockIslandCore subclass.
     */
    private static Constructor <? extends TileEntityIslandCore> constructor;

    public BlockIslandCore() {
        super(Material.field_151576_e);
        // Unlike BlockBarrier, which calls func_149711_c(0.5F), this constructor calls the
        // no-argument func_149722_s; the remaining calls mirror BlockBarrier.
        func_149722_s();
        func_149752_b(6000000);
        func_149672_a(SoundType.field_185851_d);
        ResourceLocation name = new ResourceLocation(Reference.MOD_ID, "island_core");
        func_149663_c(name.func_110623_a());
        setRegistryName(name);
        func_149649_H();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    @Nonnull
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            if(constructor == null) {
                constructor = Proxy.getConstructor(TileEntityIslandCore.class);
            }

            return constructor.newInstance();
        } catch(Exception ex) {
            // Any reflective failure, such as a missing no-argument constructor, becomes a
            // ReportedException titled Create TileEntity.
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }
}
