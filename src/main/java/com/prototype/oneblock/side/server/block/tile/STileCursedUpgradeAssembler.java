package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stores IC2 energy up to ENERGY_REQUIREMENT. Its slots and energy are read by readData, from the
 * tile's NBT or from the tag of the placed stack. Crafting keeps the base behaviour.
 */
public class STileCursedUpgradeAssembler extends TileCursedUpgradeAssembler {
    protected double energy;
    private boolean inEnergyNet;

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public double getDemandedEnergy() {
        return Math.max(0, ENERGY_REQUIREMENT - energy);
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

    /**
     * Missing keys leave the slots empty and the energy at 0.
     */
    public void readData(NBTTagCompound tag) {
        getInputCatalysts().deserializeNBT(tag.func_74775_l("catalysts"));
        getInputFirstConsumable().deserializeNBT(tag.func_74775_l("firstConsumable"));
        getInputSecondConsumable().deserializeNBT(tag.func_74775_l("secondConsumable"));
        getOutput().deserializeNBT(tag.func_74775_l("output"));
        energy = Math.min(tag.func_74769_h("energy"), ENERGY_REQUIREMENT);
    }

    public NBTTagCompound writeData(NBTTagCompound tag) {
        tag.func_74782_a("catalysts", getInputCatalysts().serializeNBT());
        tag.func_74782_a("firstConsumable", getInputFirstConsumable().serializeNBT());
        tag.func_74782_a("secondConsumable", getInputSecondConsumable().serializeNBT());
        tag.func_74782_a("output", getOutput().serializeNBT());
        tag.func_74780_a("energy", energy);
        return tag;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        readData(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeData(super.func_189515_b(compound));
    }
}
