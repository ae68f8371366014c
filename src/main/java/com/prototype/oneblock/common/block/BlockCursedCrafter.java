/*
 * Defines the cursed crafter block, whose behaviour lives in a TileCursedCrafter created
 * reflectively for each placed block. When func_180663_b runs, the tile is turned into an item
 * stack that is handed to func_180635_a at the same position, and only then is the superclass
 * called. func_180660_a returns Items.field_190931_a rather than this block's own item.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCursedCrafter extends Block {
    /**
     * Cached after the first createTileEntity call and shared by every BlockCursedCrafter.
     */
    private static Constructor <? extends TileCursedCrafter> constructor;

    public BlockCursedCrafter() {
        super(Material.field_151573_f);
        ResourceLocation id = new ResourceLocation(Reference.MOD_ID, "cursed_crafter");
        func_149663_c(id.func_110623_a());
        setRegistryName(id);
        func_149647_a(CreativeTabs.field_78026_f);
        func_149711_c(10);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            if(constructor == null) {
                constructor = Proxy.getConstructor(TileCursedCrafter.class);
            }

            return constructor.newInstance();
        } catch(Exception ex) {
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }

    @Override
    public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        TileEntity te = world.func_175625_s(pos);

        if(te instanceof TileCursedCrafter) {
            // The tile, not the block, decides the stack's contents; Item.func_150898_a(this) only
            // supplies the item the stack is built on. The lookup runs before super.func_180663_b,
            // so the tile is read first.
            ItemStack stack = ((TileCursedCrafter) te).getTileAsStack(Item.func_150898_a(this));
            func_180635_a(world, pos, stack);
        }

        // Called whether or not a stack was produced; when no TileCursedCrafter sits at pos, only
        // the superclass behaviour runs.
        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Returns true unless player.func_70093_af() is true; no GUI is opened here, unlike the
        // upgrade assembler and booster blocks.
        return !player.func_70093_af();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
