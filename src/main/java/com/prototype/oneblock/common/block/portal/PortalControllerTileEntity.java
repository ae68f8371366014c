/*
 * Tile entity behind the portal controller that plays a looping idle animation through GeckoLib
 * and keeps a list of the portal's child block positions. Children are appended by the add methods
 * and saved as a "children" tag list of x/y/z compounds. On load they are restored in the same
 * order. removeAllBlocks, called when the controller block breaks, clears any portal or frame
 * blocks still at those positions and then empties the list.
 */
package com.prototype.oneblock.common.block.portal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PortalControllerTileEntity extends TileEntity implements IAnimatable {
    /**
     * GeckoLib keeps this tile's animation state in the factory that getFactory returns.
     */
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Holds positions in insertion order, duplicates included. Only this class's add, remove, save
     * and load methods change it.
     */
    private final List<BlockPos> childPositions = new ArrayList<>();

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Every predicate call asks for the looping "idle" animation, so no other clip is ever
        // chosen.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers a single controller named "controller" with a transition length of 0.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public double func_145833_n() {
        // 16384 is 128 squared, so the return value is a squared distance.
        return 16384; // 128 blocks
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        BlockPos pos = func_174877_v();
        // The box spans 17 by 16 by 17 blocks around the controller. For example, pos (0, 64, 0)
        // gives a box from (-8, 64, -8) to (9, 80, 9).
        return new AxisAlignedBB(
            pos.func_177958_n() - 8, pos.func_177956_o(), pos.func_177952_p() - 8,
            pos.func_177958_n() + 9, pos.func_177956_o() + 16, pos.func_177952_p() + 9
        );
    }

    public void addChildPosition(BlockPos pos) {
        // Each add is followed by func_70296_d, and the bulk version below does the same.
        childPositions.add(pos);
        func_70296_d();
    }

    public void addChildPositions(List<BlockPos> positions) {
        childPositions.addAll(positions);
        func_70296_d();
    }

    public void removeAllBlocks() {
        // With no world attached, the call does nothing and the list is kept.
        if (field_145850_b == null) return;
        
        // Remove all child blocks
        for (BlockPos childPos : childPositions) {
            IBlockState state = field_145850_b.func_180495_p(childPos);
            // A cell that now holds any other block is left untouched, so only remaining portal
            // and frame blocks are replaced.
            if (state.func_177230_c() instanceof PortalBlock || 
                state.func_177230_c() instanceof PortalFrameBlock) {
                field_145850_b.func_180501_a(childPos, Blocks.field_150350_a.func_176223_P(), 2);
            }
        }
        // The list is cleared after the loop, so a second call has nothing left to remove.
        childPositions.clear();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // Save child positions
        NBTTagList list = new NBTTagList();
        for (BlockPos pos : childPositions) {
            NBTTagCompound posTag = new NBTTagCompound();
            posTag.func_74768_a("x", pos.func_177958_n());
            posTag.func_74768_a("y", pos.func_177956_o());
            posTag.func_74768_a("z", pos.func_177952_p());
            list.func_74742_a(posTag);
        }
        // The tag is written even when the list is empty.
        compound.func_74782_a("children", list);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Clearing first means a load replaces the current list instead of adding to it.
        childPositions.clear();
        // Load child positions
        NBTTagList list = compound.func_150295_c("children", Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound posTag = list.func_150305_b(i);
            childPositions.add(new BlockPos(
                posTag.func_74762_e("x"),
                posTag.func_74762_e("y"),
                posTag.func_74762_e("z")
            ));
        }
    }
}
