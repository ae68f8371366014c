/*
 * Holds the state of a fuel-driven island level generator: a 27-slot item inventory, a fuel count,
 * a progress counter, a core position and a client-side maximum. Each tick and the
 * maximum-progress figure are delegated to OneBlockMod.islandLevelGeneratorProxy, which drives the
 * generator through the accessors here. Fuel, progress and the inventory are saved to and restored
 * from NBT, while the core position and client maximum are held in memory only.
 */
package com.prototype.oneblock.common.block.tile.generators.levels;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.interfaces.FuelIslandLevelGenerator;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityIslandLevelGenerator extends TileEntity implements FuelIslandLevelGenerator {

    /**
     * Fixed at 27 slots. getInventory returns this same handler, so callers change it in place.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(27);
    private BlockPos islandCorePos;
    private int fuel;
    private int progress;

    private int clientMaxProgress;

    @Override
    public boolean hasFuel() {
        // Only a strictly positive count is treated as fuel, so zero and negative values both read
        // as empty.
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

    public void func_73660_a() {
        OneBlockMod.islandLevelGeneratorProxy.update(this);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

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
        // Uses the same translation key as the advanced generator, so both show the same GUI
        // title.
        return new TextComponentTranslation("tile.island_level_generator.gui.name");
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Each key is read only when present, so a compound that lacks one keeps the existing
        // value for that field.
        if (compound.func_74764_b("fuel")) {
            fuel = compound.func_74762_e("fuel");
        }
        if (compound.func_74764_b("progress")) {
            progress = compound.func_74762_e("progress");
        }
        if (compound.func_74764_b("inventory")) {
            inventory.deserializeNBT(compound.func_74775_l("inventory"));
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("fuel", fuel);
        compound.func_74768_a("progress", progress);
        compound.func_74782_a("inventory", inventory.serializeNBT());
        return super.func_189515_b(compound);
    }

    public ItemStackHandler getInventory() {
        return inventory;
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
