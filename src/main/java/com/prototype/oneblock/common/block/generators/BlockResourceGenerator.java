/*
 * Base block for resource generators. Every state owns a tile entity made by a replaceable
 * supplier, and right-clicks are handed to the shared OneBlockMod.generatorLogic. Placement by a
 * player records that player's profile id on the tile, and breaking spills the tile's inventory.
 * Subclasses differ only by calling setTileProvider in their constructor after super, which
 * overwrites the default TileEntityResourceGenerator::new supplier.
 */
package com.prototype.oneblock.common.block.generators;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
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
public class BlockResourceGenerator extends Block {
    /**
     * Called on every tile creation, so it must return a fresh tile each time; the constructor
     * references used in this package do.
     */
    private Supplier<TileEntityResourceGenerator> tileProvider;

    public BlockResourceGenerator(ResourceLocation name) {
        super(Material.field_151576_e);

        func_149672_a(SoundType.field_185851_d);

        func_149663_c(name.func_110623_a());
        setRegistryName(name);

        func_149711_c(2.5f);
        setHarvestLevel("pickaxe", 0);
        func_149647_a(CreativeTabs.field_78026_f);

        setTileProvider(TileEntityResourceGenerator::new);
    }

    /**
     * The last call wins, and it affects only tiles created after it.
     */
    public void setTileProvider(Supplier<TileEntityResourceGenerator> tileProvider) {
        this.tileProvider = tileProvider;
    }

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
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The interaction logic and its return value come entirely from the shared generatorLogic
        // object.
        return OneBlockMod.generatorLogic.onBlockActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // When field_72995_K is true, the method returns before the inventory loop and also before
        // the super call.
        if (world.field_72995_K)
            return;
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityResourceGenerator) {
            TileEntityResourceGenerator generator = (TileEntityResourceGenerator) tileEntity;
            ItemStackHandler inventory = generator.getInventory();

            for (int i = 0; i < inventory.getSlots(); i++) {
                // One extraction of at most 64 items per slot. An empty result is skipped;
                // anything else is dropped at the block's integer coordinates.
                ItemStack itemStack = inventory.extractItem(i, 64, false);
                if (!itemStack.func_190926_b()) {
                    InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), itemStack);
                }
            }
        }

        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nonnull
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider.get();
    }


    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The owner id is set only when the placer is an EntityPlayer and the tile at pos is a
        // TileEntityResourceGenerator. Other placers leave it unset.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        if (!(placer instanceof EntityPlayer))
            return;
        TileEntity tile = worldIn.func_175625_s(pos);
        if (!(tile instanceof TileEntityResourceGenerator))
            return;
        ((TileEntityResourceGenerator)tile).setOwnerUUID(((EntityPlayer) placer).func_146103_bH().getId());
    }
}
