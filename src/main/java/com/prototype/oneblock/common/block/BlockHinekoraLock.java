/*
 * Defines the block registered as oneblock:variator_assembler, with hardness 10, whose work is
 * done by a TileHinekoraLock tile. The tile is built reflectively through a constructor looked up
 * via Proxy once and then cached. Breaking the block asks the tile for a stack and spawns it,
 * because the normal drop path yields nothing. Pistons cannot move the block, and right-clicks are
 * consumed unless the player sneaks.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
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

public class BlockHinekoraLock extends Block {
    /**
     * Static, so every instance of this block shares it; it stays null until the first tile is
     * created.
     */
    private static Constructor<? extends TileHinekoraLock> constructor;

    public BlockHinekoraLock() {
        super(Material.field_151573_f);
        // One id supplies both the translation key path and the registry name.
        ResourceLocation id = new ResourceLocation("oneblock", "variator_assembler");
        func_149663_c(id.func_110623_a());
        setRegistryName(id);
        func_149647_a(CreativeTabs.field_78026_f);
        func_149711_c(10.0F);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            if (constructor == null) {
                constructor = Proxy.getConstructor(TileHinekoraLock.class);
            }

            return constructor.newInstance();
        } catch (Exception ex) {
            // Any failure, whether in the lookup or in instantiation, becomes a crash report
            // instead of a null tile.
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // The air item makes the standard drop empty; the real drop is spawned in the break
        // handler from the tile.
        return Items.field_190931_a;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.BLOCK;
    }

    @Override
    public void func_180663_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state) {
        // The tile is read before the super call, while its state is still present at this
        // position.
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileHinekoraLock) {
            // The tile builds the drop from this block's own item; nothing is spawned when no
            // matching tile exists.
            ItemStack stack = ((TileHinekoraLock) te).getTileAsStack(Item.func_150898_a(this));
            func_180635_a(world, pos, stack);
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
            EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // consume the click unless the player is sneaking
        return !player.func_70093_af();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

}
