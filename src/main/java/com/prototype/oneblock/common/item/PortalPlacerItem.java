/*
 * Builds a complete portal when used on a block. It places a controller one block above the
 * clicked position, facing playerFacing, and a five-wide, three-high field of portal blocks around
 * it. It adds two-column frame pillars on each side and a top row. Building happens only on the
 * server. Every placed position except the controller is collected and passed to the controller
 * tile entity through addChildPositions. One item is consumed unless func_184812_l_ on the player
 * returns true.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.block.portal.PortalControllerTileEntity;
import com.prototype.oneblock.common.block.portal.PortalFrameBlock;
import com.prototype.oneblock.common.registry.BlockRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PortalPlacerItem extends Item {

    public PortalPlacerItem(){
        this.setRegistryName("oneblock", "portal_placer");
        this.func_77655_b("oneblock.portal_placer");
        this.func_77625_d(1);
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client the use reports success without placing anything; the blocks are placed
        // only by the server's call.
        if (world.field_72995_K) return EnumActionResult.SUCCESS;

        BlockPos base = pos.func_177984_a();
        EnumFacing playerFacing = player.func_174811_aO().func_176734_d();

        IBlockState controllerState = BlockRegistry.PORTAL_CONTROLLER.func_176223_P()
                .func_177226_a(BlockHorizontal.field_185512_D, playerFacing);
        // The controller is placed first so its tile entity exists. If the tile there is not a
        // PortalControllerTileEntity, the use fails with only the controller block placed and no
        // frame built.
        world.func_180501_a(base, controllerState, 3);

        TileEntity te = world.func_175625_s(base);
        if (!(te instanceof PortalControllerTileEntity)) {
            return EnumActionResult.FAIL;
        }
        PortalControllerTileEntity controller = (PortalControllerTileEntity) te;

        List<BlockPos> children = new ArrayList<>();
        EnumFacing left = playerFacing.func_176735_f();
        EnumFacing right = playerFacing.func_176746_e();

        IBlockState frameState = BlockRegistry.PORTAL_FRAME.func_176223_P();
        IBlockState topFrameState = frameState.func_177226_a(PortalFrameBlock.TOP, true);

        // portal area, leaving the controller position free
        for (int h = 0; h <= 2; h++) {
            for (int w = -2; w <= 2; w++) {
                BlockPos portalPos = base.func_177981_b(h).func_177967_a(left, w);
                if (!portalPos.equals(base)) {
                    world.func_180501_a(portalPos, BlockRegistry.PORTAL_BLOCK.func_176223_P(), 3);
                    children.add(portalPos);
                }
            }
        }

        // side pillars
        for (int h = 0; h <= 3; h++) {
            IBlockState state = h == 3 ? topFrameState : frameState;
            for (int w = 3; w <= 4; w++) {
                BlockPos leftFrame = base.func_177981_b(h).func_177967_a(left, w);
                BlockPos rightFrame = base.func_177981_b(h).func_177967_a(right, w);
                world.func_180501_a(leftFrame, state, 3);
                world.func_180501_a(rightFrame, state, 3);
                children.add(leftFrame);
                children.add(rightFrame);
            }
        }

        // top row, only where empty
        for (int w = -3; w <= 3; w++) {
            BlockPos topFrame = base.func_177981_b(3).func_177967_a(left, w);
            if (world.func_180495_p(topFrame).func_177230_c() == Blocks.field_150350_a) {
                world.func_180501_a(topFrame, topFrameState, 3);
                children.add(topFrame);
            }
        }

        controller.addChildPositions(children);

        if (!player.func_184812_l_()) {
            player.func_184586_b(hand).func_190918_g(1);
        }

        return EnumActionResult.SUCCESS;
    }
}
