/*
 * Defines the lucky chest block with a reflectively created TileEntityLuckyChest. It returns one
 * fixed bounding box derived from MODEL_PADDING for every state and position. Its interaction
 * method always reports the interaction as handled, without reading the tile.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileEntityLuckyChest;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLuckyChest extends Block {
    /**
     * Cached after the first createTileEntity call and shared by every BlockLuckyChest.
     */
    private static Constructor <? extends TileEntityLuckyChest> constructor;

    /**
     * Public, so other code can reuse the same padding; in this class it only feeds
     * SHRUNK_DOWN_BB.
     */
    public static final double MODEL_PADDING = 0.046875;

    public BlockLuckyChest() {
        super(Material.field_151575_d);
        ResourceLocation id = new ResourceLocation(Reference.MOD_ID, "lucky_chest");
        func_149663_c(id.func_110623_a());
        setRegistryName(id);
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
                constructor = Proxy.getConstructor(TileEntityLuckyChest.class);
            }

            return constructor.newInstance();
        } catch(Exception ex) {
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }

    /**
     * Built once at class initialisation by calling func_186664_h on the inherited field_185505_j
     * with MODEL_PADDING. MODEL_PADDING is a compile-time constant, so its value is ready when
     * this initialiser runs.
     */
    public static final AxisAlignedBB SHRUNK_DOWN_BB = field_185505_j.func_186664_h(MODEL_PADDING);

    @Nonnull
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The same shared box is returned every time; state, source and pos are ignored.
        return SHRUNK_DOWN_BB;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Always returns true without reading the tile, the player or the hand.
        return true;
    }
}
