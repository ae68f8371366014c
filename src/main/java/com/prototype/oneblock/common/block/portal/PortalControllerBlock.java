/*
 * Controller block for a portal structure, with a horizontal facing and a
 * PortalControllerTileEntity that records where the portal's child blocks are. Placement takes the
 * facing from the placer, and the facing round-trips through metadata. Breaking the controller
 * first asks its tile to clear the PortalBlock and PortalFrameBlock cells it tracks, then runs the
 * base break logic.
 */
package com.prototype.oneblock.common.block.portal;

import com.prototype.oneblock.common.registry.BlockRegistry;

import javax.annotation.Nullable;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class PortalControllerBlock extends BlockHorizontal implements ITileEntityProvider {
    public PortalControllerBlock() {
        super(Material.field_151576_e);
        setRegistryName("oneblock", "portal_controller");
        func_149663_c("oneblock.portal_controller");
        func_149711_c(-1.0F);
        func_149752_b(3600000.0F);
        // The default state faces NORTH until placement sets a facing from the placer.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Facing is the only state property, so each state maps to exactly one metadata value.
        return new BlockStateContainer(this, field_185512_D);
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Facing comes from the placer through func_174811_aO and then func_176734_d. The click
        // position and the meta argument are ignored.
        return this.func_176223_P().func_177226_a(field_185512_D, placer.func_174811_aO().func_176734_d());
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Metadata is the facing's horizontal index, and func_176203_a reads it back through
        // EnumFacing.func_176731_b, so the two methods invert each other.
        return state.func_177229_b(field_185512_D).func_176736_b();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta));
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(BlockRegistry.PORTAL_PLACER);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // ENTITYBLOCK_ANIMATED means the block has no baked model, so drawing is left to the tile
        // entity's renderer, which suits the animated tile.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each call makes a new tile with an empty child list. Positions are added later through
        // addChildPosition or addChildPositions.
        return new PortalControllerTileEntity();
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        // The tile is looked up before super so its child list can still be reached. A missing
        // tile or a tile of another type simply skips the cleanup.
        TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof PortalControllerTileEntity) {
            ((PortalControllerTileEntity) te).removeAllBlocks();
        }
        super.func_180663_b(worldIn, pos, state);
    }
}
