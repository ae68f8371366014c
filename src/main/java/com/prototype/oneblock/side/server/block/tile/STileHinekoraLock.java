package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileHinekoraLock;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stores IC2 energy up to ENERGY_STORAGE and keeps its handlers and energy in NBT. Crafting and
 * choosing keep the base behaviour.
 */
public class STileHinekoraLock extends TileHinekoraLock {
    protected double energy;
    private boolean inEnergyNet;

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public double getDemandedEnergy() {
        return Math.max(0, ENERGY_STORAGE - energy);
    }

    @Override
    public int getSinkTier() {
        return 11;
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        // Returns the part that did not fit.
        double accepted = Math.min(amount, getDemandedEnergy());
        if (accepted > 0) {
            energy += accepted;
            func_70296_d();
        }
        return amount - accepted;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing direction) {
        return true;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (!inEnergyNet && !field_145850_b.field_72995_K) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            inEnergyNet = true;
        }
    }

    private void leaveEnergyNet() {
        if (inEnergyNet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            inEnergyNet = false;
        }
    }

    @Override
    public void func_145843_s() {
        leaveEnergyNet();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        leaveEnergyNet();
        super.onChunkUnload();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        readHandlers(compound);
        energy = compound.func_74769_h("energy");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        writeHandlers(super.func_189515_b(compound));
        compound.func_74780_a("energy", energy);
        return compound;
    }
}
