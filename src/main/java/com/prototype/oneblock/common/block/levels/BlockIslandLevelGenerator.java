/*
 * Builds the basic island level generator block, which holds a TileEntityIslandLevelGenerator made
 * by a replaceable supplier. Right-click handling is handed to
 * OneBlockMod.islandLevelGeneratorProxy. When the block is removed, the tile's item handler is
 * emptied into the world before the base break logic runs. Its other block settings match
 * BlockAdvancedIslandLevelGenerator.
 */
package com.prototype.oneblock.common.block.levels;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;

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

public class BlockIslandLevelGenerator extends Block {
    /**
     * Supplies each new tile. createTileEntity calls it without a check, so it must not be null.
     */
    private Supplier<TileEntityIslandLevelGenerator> tileProvider;
    public BlockIslandLevelGenerator(ResourceLocation name) {
        super(Material.field_151576_e);
        func_149672_a(SoundType.field_185851_d);
        func_149663_c(name.func_110623_a());
        setRegistryName(name);
        func_149711_c(2.5F);
        setHarvestLevel("pickaxe", 0);
        func_149647_a(CreativeTabs.field_78026_f);

        // The default factory is the tile's no-argument constructor, and setTileProvider can
        // replace it for tiles created afterwards.
        setTileProvider(TileEntityIslandLevelGenerator::new);
    }

    public void setTileProvider(Supplier<TileEntityIslandLevelGenerator> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        // IGNORE stops pistons from moving the block, so the tile and its inventory stay where
        // they were placed.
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
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                    EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The proxy decides what activation does, and its boolean is returned unchanged as the
        // result.
        return OneBlockMod.islandLevelGeneratorProxy.onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state)
    {
        // Drops are spawned only when field_72995_K is unset, the same guard PortalBlock uses for
        // its server-only work, so the drop loop runs on one side only.
        if (world.field_72995_K) return;

        TileEntity tileEntity = world.func_175625_s(pos);

        // If pos holds any other tile, or none, the drop loop is skipped but super is still called
        // below.
        if (tileEntity instanceof TileEntityIslandLevelGenerator) {
            TileEntityIslandLevelGenerator generator = (TileEntityIslandLevelGenerator) tileEntity;
            ItemStackHandler inventory = generator.getInventory();

            for (int i = 0; i < inventory.getSlots(); i++) {
                // Extracts for real (simulate is false), taking at most 64 items per slot. A slot
                // holding 40 gives up all 40, and anything above 64 in a slot stays in the
                // handler.
                ItemStack itemStack = inventory.extractItem(i, 64, false);

                // An empty slot returns an empty stack, which is skipped rather than spawned.
                if (!itemStack.func_190926_b()) {
                    InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
                }
            }
        }

        // Runs after the drops, so the tile is still readable while its inventory is being
        // emptied.
        super.func_180663_b(world, pos, state);
    }

    @Nonnull
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider.get();
    }
}
