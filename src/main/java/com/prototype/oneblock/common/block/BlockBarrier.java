/*
 * Defines an abstract, tile-backed block registered as oneblock:barrier. Its tile entity is built
 * reflectively from the TileEntityBarrier constructor that Proxy.getConstructor returns, and that
 * constructor is cached in a static field shared by every subclass.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileEntityBarrier;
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

public abstract class BlockBarrier extends Block {
    /**
     * Looked up on the first createTileEntity call and reused after that; being static, it is
     * shared by all BlockBarrier instances.
     */
    private static Constructor <? extends TileEntityBarrier> constructor;

    public BlockBarrier() {
        super(Material.field_151578_c);
        func_149711_c(0.5F);
        func_149752_b(6000000);
        func_149672_a(SoundType.field_185851_d);
        // One ResourceLocation supplies both the registry name and, through func_110623_a, the
        // value passed to func_149663_c, so the two cannot drift apart.
        ResourceLocation name = new ResourceLocation(Reference.MOD_ID, "barrier");
        func_149663_c(name.func_110623_a());
        setRegistryName(name);
        func_149649_H();
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nonnull
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            if(constructor == null) {
                constructor = Proxy.getConstructor(TileEntityBarrier.class);
            }

            // newInstance() with no arguments needs a zero-parameter constructor. Any reflective
            // failure, including a parameter mismatch, reaches the catch and is rethrown as a
            // ReportedException with a crash report titled Create TileEntity.
            return constructor.newInstance();
        } catch(Exception ex) {
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }
}
