/*
 * Holds the state of a fuel-driven generator block: a 27-slot inventory, fuel, progress and the
 * position of an island core, all reached through getters and setters. Each tick hands the whole
 * tile to OneBlockMod.islandLevelGeneratorProxy, which also supplies the max progress, so
 * behaviour lives there while the tile only stores values. Fuel, progress and the inventory are
 * written to an NBT tag and read back from it.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.interfaces.IslandLevelGenerator;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityIslandLevelGenerator extends TileEntity implements IslandLevelGenerator {

     /*Default fields*/
    @Getter
    private final ItemStackHandler inventory = new ItemStackHandler(27);
    /**
     * Stays null until setIslandCorePos is called.
     */
    private BlockPos islandCorePos;

     /*Custom fields*/
    private int fuel;
    private int progress;

    /**
     * Held apart from getMaxProgress, which asks the proxy on every call; only the client-only
     * accessors read and write it.
     */
    private int clientMaxProgress;

    /*Custom methods*/
    @Override
    public boolean hasFuel() {
        // Any positive amount counts as fuel, while zero or a negative value counts as none.
        return fuel > 0;
    }

    @Override
    public void setFuel(int fuel) {
        this.fuel = fuel;
    }

    @Override
    public int getFuel() {
        return fuel;
    }

    @Override
    public void func_73660_a() {
        OneBlockMod.islandLevelGeneratorProxy.update(this);
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int getMaxProgress() {
        return OneBlockMod.islandLevelGeneratorProxy.getMaxProgress(this);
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
        // Each key is checked before it is read, so a tag missing a key leaves that value as it
        // was and still loads.
        if (compound.func_74764_b("fuel"))
            fuel = compound.func_74762_e("fuel");

        if (compound.func_74764_b("progress"))
            progress = compound.func_74762_e("progress");

        if (compound.func_74764_b("inventory"))
            inventory.deserializeNBT(compound.func_74775_l("inventory"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("fuel", fuel);
        compound.func_74768_a("progress", progress);
        compound.func_74782_a("inventory", inventory.serializeNBT());
        // This class's values go in first, then the superclass adds its own entries to the same
        // tag and returns it.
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
