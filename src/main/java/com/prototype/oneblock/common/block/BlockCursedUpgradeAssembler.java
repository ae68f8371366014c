/*
 * Defines the cursed upgrade assembler block backed by a reflectively created
 * TileCursedUpgradeAssembler. Interacting opens its GUI through Forge's openGui using
 * Proxy.CURSED_UPGRADE_ASSEMBLER. The tile is turned into an item stack in func_180663_b, and on
 * the server the stack's NBT is read back into the server tile subclass when the block is placed.
 * That round trip lets data written by getTileAsStack reach a newly placed block.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.side.server.block.tile.STileCursedUpgradeAssembler;

import java.lang.reflect.Constructor;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockCursedUpgradeAssembler extends Block {
    private static Constructor <? extends TileCursedUpgradeAssembler> constructor;

    public BlockCursedUpgradeAssembler() {
        super(Material.field_151573_f);
        ResourceLocation id = new ResourceLocation(Reference.MOD_ID, "cursed_upgrade_assembler");
        func_149663_c(id.func_110623_a());
        setRegistryName(id);
        func_149711_c(5.0F);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When player.func_70093_af() is true, the method returns false before looking at the tile
        // at all.
        if(player.func_70093_af()) {
            return false;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        // The GUI opens only for a live TileCursedUpgradeAssembler (func_145837_r false) and only
        // when world.field_72995_K is false; otherwise nothing happens, but the method still
        // returns true.
        if(tileEntity instanceof TileCursedUpgradeAssembler && !tileEntity.func_145837_r()) {
            if(!world.field_72995_K) {
                // Forge hands this GUI id and the block coordinates to the mod's GUI handler,
                // which uses them to find this tile again.
                player.openGui(OneBlockMod.INSTANCE, Proxy.CURSED_UPGRADE_ASSEMBLER, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }
        }

        // Returned even when no matching tile exists, so the interaction counts as handled in that
        // case too.
        return true;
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
                constructor = Proxy.getConstructor(TileCursedUpgradeAssembler.class);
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
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        TileEntity te = world.func_175625_s(pos);

        if(te instanceof TileCursedUpgradeAssembler) {
            // As in the crafter, the tile builds the stack from this block's item before the
            // superclass runs.
            ItemStack stack = ((TileCursedUpgradeAssembler) te).getTileAsStack(Item.func_150898_a(this));
            func_180635_a(world, pos, stack);
        }

        super.func_180663_b(world, pos, state);
    }

    @Override
    @SideOnly(Side.SERVER)
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // If the stack carries no tag (null), or the tile is not the server-side
        // STileCursedUpgradeAssembler, the tile keeps its freshly created state.
        NBTTagCompound tag = stack.func_77978_p();
        TileEntity te = world.func_175625_s(pos);
        if(te instanceof STileCursedUpgradeAssembler && tag != null) {
            ((STileCursedUpgradeAssembler) te).readData(tag);
        }
    }
}
