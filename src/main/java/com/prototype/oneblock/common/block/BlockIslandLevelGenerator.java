/*
 * Defines a block that carries a TileEntityIslandLevelGenerator and drops that tile's items when
 * func_180663_b runs. Each tile entity comes from a supplier that the constructor sets and
 * setTileProvider can replace. Right-clicks go to OneBlockMod.islandLevelGeneratorProxy, which
 * decides the outcome. The block renders as a model in the cutout layer and returns false from two
 * state queries.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.TileEntityIslandLevelGenerator;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

@SuppressWarnings("deprecation")
public class BlockIslandLevelGenerator extends Block {

    /**
     * createTileEntity calls this supplier to build each new tile entity, so every placed block
     * gets its own tile.
     */
    private Supplier<TileEntityIslandLevelGenerator> tileProvider;

    public BlockIslandLevelGenerator(final ResourceLocation name) {
        super(Material.field_151576_e);

        func_149672_a(SoundType.field_185851_d);
        func_149663_c(name.func_110623_a());

        setRegistryName(name);

        func_149711_c(2.5F);

        setHarvestLevel("pickaxe", 0);
        func_149647_a(CreativeTabs.field_78026_f);
        // This must be set before any tile entity is created, because createTileEntity calls get()
        // on it without a null check.
        setTileProvider(TileEntityIslandLevelGenerator::new);
    }

    /**
     * A new supplier only affects tile entities created after this call, not ones already in the
     * world.
     */
    public void setTileProvider(Supplier<TileEntityIslandLevelGenerator> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Nonnull
    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.IGNORE;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Nonnull
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_180639_a(final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player, final EnumHand hand, final EnumFacing facing, final float hitX, final float hitY, final float hitZ) {
        // All activation logic lives in the proxy, and its boolean result is returned unchanged.
        return OneBlockMod.islandLevelGeneratorProxy.onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public void func_180663_b(final World world, final BlockPos pos, final IBlockState state) {
        // Items are dropped only when world.field_72995_K is false.
        if (world.field_72995_K) {
            return;
        }

        TileEntity tileEntity = world.func_175625_s(pos);

        if (tileEntity instanceof TileEntityIslandLevelGenerator) {
            TileEntityIslandLevelGenerator generator = (TileEntityIslandLevelGenerator) tileEntity;
            ItemStackHandler inventory = generator.getInventory();

            for (int i = 0; i < inventory.getSlots(); i++) {
                // With simulate set to false, the items are actually removed from the handler, so
                // each extracted stack ends up only in the world.
                ItemStack itemStack = inventory.extractItem(i, 64, false);
                if (!itemStack.func_190926_b()) {
                    InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
                }
            }
        }

        // The superclass call runs last, after the tile entity has been looked up and emptied.
        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nonnull
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Each call returns whatever new instance tileProvider gives.
        return tileProvider.get();
    }

}
