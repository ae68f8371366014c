/*
 * Defines the drill ME link block, whose TileDrillMELink is created reflectively and then told who
 * placed it. func_180633_a first runs the superclass behaviour and then hands the placer to the
 * tile.
 */
package com.prototype.oneblock.common.block;

import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.block.tile.TileDrillMELink;
import com.prototype.oneblock.common.proxy.Proxy;

import java.lang.reflect.Constructor;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDrillMELink extends Block {
    /**
     * Cached on first use and shared by every BlockDrillMELink.
     */
    private static Constructor <? extends TileDrillMELink> constructor;

    public BlockDrillMELink() {
        super(Material.field_151573_f);
        ResourceLocation id = new ResourceLocation(Reference.MOD_ID, "drill_me_link");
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
                constructor = Proxy.getConstructor(TileDrillMELink.class);
            }

            return constructor.newInstance();
        } catch(Exception ex) {
            throw new ReportedException(CrashReport.func_85055_a(ex, "Create TileEntity"));
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        // There is no instanceof check here: the code relies on the tile at pos being the object
        // createTileEntity returned, and any other tile type there makes the cast throw
        // ClassCastException.
        TileDrillMELink tile = (TileDrillMELink) worldIn.func_175625_s(pos);
        // placer is passed through unchanged, so the tile receives whatever living entity placed
        // the block, player or not.
        tile.onBlockPlacedBy(placer);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
