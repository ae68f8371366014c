/*
 * Invisible frame block for the portal structure, with one boolean TOP state stored as metadata 0
 * or 1. When TOP is set, the selection box and the collision box both shrink to the upper half of
 * the cell. Otherwise both use field_185505_j. Pick-block gives the portal placer item, and
 * PortalControllerTileEntity.removeAllBlocks clears frame blocks at the positions it has recorded.
 */
package com.prototype.oneblock.common.block.portal;

import com.prototype.oneblock.common.registry.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class PortalFrameBlock extends Block {
    /**
     * The only state property, and it picks between the two boxes returned below.
     */
    public static final PropertyBool TOP = PropertyBool.func_177716_a("top");
    
    // Upper-half box used when TOP is set
    private static final AxisAlignedBB TOP_SLAB_AABB = new AxisAlignedBB(0.0, 0.5, 0.0, 1.0, 1.0, 1.0);

    public PortalFrameBlock() {
        super(Material.field_175972_I);
        setRegistryName("oneblock", "portal_frame");
        func_149663_c("oneblock.portal_frame");
        func_149711_c(-1.0F);
        func_149752_b(3600000.0F);
        func_149722_s();
        // The default state has TOP false, so a newly placed frame uses the full box.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(TOP, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, TOP);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // TOP true is stored as metadata 1 and TOP false as 0.
        return state.func_177229_b(TOP) ? 1 : 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Only metadata 1 gives TOP true. Any other value, for example 2, gives TOP false.
        return this.func_176223_P().func_177226_a(TOP, meta == 1);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // If top is true, return a slab-like bounding box instead of full block
        return state.func_177229_b(TOP) ? TOP_SLAB_AABB : field_185505_j;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // If top is true, return a slab-like collision box instead of full block
        return blockState.func_177229_b(TOP) ? TOP_SLAB_AABB : field_185505_j;
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Pick-block gives the portal placer item, the same as PortalBlock and
        // PortalControllerBlock.
        return new ItemStack(BlockRegistry.PORTAL_PLACER);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // INVISIBLE draws no model, but the frame can still be selected and collided with through
        // the boxes above.
        return EnumBlockRenderType.INVISIBLE;
    }
}
