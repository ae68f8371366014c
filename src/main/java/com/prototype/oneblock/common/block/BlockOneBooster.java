/*
 * Defines the one booster block backed by a reflectively created TileOneBooster. Interacting opens
 * the booster GUI (Proxy.ONE_BOOSTER), func_180663_b turns the tile into an item stack, and
 * placing a stack with NBT reads that tag back into the new tile. func_149745_a returns 0, so the
 * stack built from the tile in func_180663_b is the stack that carries the tile's data.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockOneBooster extends Block {
    /**
     * Cached on first use and shared by every BlockOneBooster.
     */
    private static Constructor <? extends TileOneBooster> constructor;


    public BlockOneBooster() {
        super(Material.field_151573_f);
        ResourceLocation id = new ResourceLocation(Reference.MOD_ID, "one_booster");
        func_149663_c(id.func_110623_a());
        setRegistryName(id);
        func_149711_c(5.0F);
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
                constructor = Proxy.getConstructor(TileOneBooster.class);
            }

            return constructor.newInstance();
        } catch(Exception ex) {
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When player.func_70093_af() is true, the method returns false without looking at the
        // tile.
        if(player.func_70093_af()) {
            return false;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        // Unlike the upgrade assembler, there is no world.field_72995_K check, so openGui is
        // called on whichever side runs this method whenever a live TileOneBooster is present.
        if(tileEntity instanceof TileOneBooster && !tileEntity.func_145837_r()) {
            player.openGui(OneBlockMod.INSTANCE, Proxy.ONE_BOOSTER, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        // Returned whether or not a GUI was opened.
        return true;
    }

    @Override
    public int func_149745_a(Random rng) {
        // Returns 0 whatever rng produces.
        return 0;
    }

    @Override
    public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        TileEntity te = world.func_175625_s(pos);

        if(te instanceof TileOneBooster) {
            // The tile supplies the stack's contents around this block's item; it is read before
            // super.func_180663_b runs.
            ItemStack stack = ((TileOneBooster) te).getTileAsStack(Item.func_150898_a(this));
            func_180635_a(world, pos, stack);
        }

        super.func_180663_b(world, pos, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // This override is not restricted to one side, so a tagged stack is read into the tile
        // wherever it runs; a stack with no tag leaves the tile as created.
        super.func_180633_a(world, pos, state, placer, stack);
        NBTTagCompound tag = stack.func_77978_p();
        TileEntity te = world.func_175625_s(pos);
        if(te instanceof TileOneBooster && tag != null) {
            ((TileOneBooster) te).readData(tag);
        }
    }

    @Nonnull
    @Override
    public BlockRenderLayer func_180664_k() {
        // Returns BlockRenderLayer.CUTOUT for every state.
        return BlockRenderLayer.CUTOUT;
    }
}
