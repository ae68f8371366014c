/*
 * Holds the state of an advanced island level generator: a core position, a progress counter and a
 * client-side maximum. Ticks and the maximum progress are handed to
 * OneBlockMod.advancedIslandGeneratorProxy, which receives this tile and works on it through the
 * getters and setters here. Only progress is written to and read back from the NBT compound, so
 * the core position and client maximum live in memory only.
 */
package com.prototype.oneblock.common.block.tile.generators.levels;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.interfaces.IslandLevelGenerator;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityAdvancedIslandLevelGenerator extends TileEntity implements IslandLevelGenerator {

    private BlockPos islandCorePos;
    private int progress;

    /**
     * Kept apart from getMaxProgress, which always asks the proxy. This value is only touched
     * through the client-only accessors below.
     */
    private int clientMaxProgress;

    public void func_73660_a() {
        OneBlockMod.advancedIslandGeneratorProxy.update(this);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMaxProgress() {
        return OneBlockMod.advancedIslandGeneratorProxy.getMaxProgress(this);
    }

    @Override
    public BlockPos getIslandCorePos() {
        return islandCorePos;
    }

    @Override
    public void setIslandCorePos(BlockPos pos) {
        this.islandCorePos = pos;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("tile.island_level_generator.gui.name");
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A compound with no progress entry leaves the current value in place instead of resetting
        // it to zero.
        if (compound.func_74764_b("progress")) {
            progress = compound.func_74762_e("progress");
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("progress", progress);
        return super.func_189515_b(compound);
    }

    @SideOnly(Side.CLIENT)
    public int getClientMaxProgress() {
        return clientMaxProgress;
    }

    @SideOnly(Side.CLIENT)
    public void setClientMaxProgress(int clientMaxProgress) {
        this.clientMaxProgress = clientMaxProgress;
    }

}
