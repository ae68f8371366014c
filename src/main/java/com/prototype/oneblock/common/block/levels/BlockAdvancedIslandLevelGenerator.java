/*
 * Builds a generator block whose main job is to hold a TileEntityAdvancedIslandLevelGenerator.
 * Each tile it creates comes from a supplier that the constructor sets to the tile's constructor,
 * and that setTileProvider can replace.
 */
package com.prototype.oneblock.common.block.levels;

import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityAdvancedIslandLevelGenerator;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockAdvancedIslandLevelGenerator extends Block {
    /**
     * Factory for each new tile. createTileEntity calls get() on it with no null check, so it must
     * be set before any tile is created.
     */
    private Supplier<TileEntityAdvancedIslandLevelGenerator> tileProvider;
    public BlockAdvancedIslandLevelGenerator(ResourceLocation name) {
        super(Material.field_151576_e);
        func_149672_a(SoundType.field_185851_d);
        func_149663_c(name.func_110623_a());
        setRegistryName(name);
        func_149711_c(2.5F);
        setHarvestLevel("pickaxe", 0);
        func_149647_a(CreativeTabs.field_78026_f);
        // The default factory is the tile's no-argument constructor. If setTileProvider swaps it
        // later, only tiles created after the swap use the new factory.
        setTileProvider(TileEntityAdvancedIslandLevelGenerator::new);
    }

    public void setTileProvider(Supplier<TileEntityAdvancedIslandLevelGenerator> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // IGNORE keeps pistons from moving or breaking this block, so the block and its tile stay
        // at one position.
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

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // Exists on the client side only. The CUTOUT layer pairs with the MODEL render type above
        // for drawing the block's model.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Always true, so the world asks createTileEntity for a tile whenever this block is
        // placed.
        return true;
    }

    @Nonnull
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this.tileProvider.get();
    }
}
