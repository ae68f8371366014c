package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.common.proxy.ResourceGeneratorLogic;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Opens the generator screen (GUI 0) on a right-click; update keeps the base behaviour.
 */
@SideOnly(Side.SERVER)
public final class ServerResourceGeneratorLogic extends ResourceGeneratorLogic {

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return false;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityResourceGenerator && !tileEntity.func_145837_r() && !world.field_72995_K) {
            player.openGui(OneBlockMod.INSTANCE, Proxy.RESOURCE_GENERATOR_GUI_ID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        return true;
    }
}
