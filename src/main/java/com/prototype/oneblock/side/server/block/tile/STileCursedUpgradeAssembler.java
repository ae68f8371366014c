/*
 * Runs the assembler on the server. startCraft sets crafting once every catalyst slot is filled,
 * both consumables have the right data value and count, the output is empty and the energy is
 * stored. Each tick update advances progress, and inputChanged cancels a running craft. The tile
 * joins the IC2 net in onLoad, leaves it on invalidation or chunk unload, and charges only through
 * injectEnergy. The same readData and writeData pair serves world saves and the dropped item.
 */
package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedMod;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeConfig;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeGenerator;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;

import java.util.Collections;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Stores IC2 energy up to ENERGY_REQUIREMENT. Its slots and energy are read by readData, from the
 * tile's NBT or from the tag of the placed stack; getTileAsStack writes them into the dropped one.
 * A craft checks the inputs and energy when it starts, takes CRAFT_TICK_TIME ticks, is stopped by
 * any input change, and then uses them up for one cursed upgrade.
 */
public class STileCursedUpgradeAssembler extends TileCursedUpgradeAssembler implements ITickable {
    /**
     * Capped at ENERGY_REQUIREMENT, so the buffer never holds more than one craft's worth.
     */
    protected double energy;
    private boolean inEnergyNet;
    /**
     * Ticks since the craft started. It resets to 0 when the craft finishes or is cancelled.
     */
    private int progress;
    private boolean crafting;

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public boolean isCrafting() {
        return crafting;
    }

    private boolean hasInputs() {
        for (int i = 0; i < getInputCatalysts().getSlots(); i++) {
            // Every catalyst slot must hold something, and one empty slot fails the whole check.
            if (getInputCatalysts().getStackInSlot(i).func_190926_b()) return false;
        }
        ItemStack first = getInputFirstConsumable().getStackInSlot(0);
        ItemStack second = getInputSecondConsumable().getStackInSlot(0);
        // The handlers check only the item, so the func_77952_i values are checked here.
        return first.func_77952_i() == FIRST_CONSUMABLE_DATA && first.func_190916_E() >= FIRST_CONSUMABLE_REQUIREMENT
                && second.func_77952_i() == SECOND_CONSUMABLE_DATA && second.func_190916_E() >= SECOND_CONSUMABLE_REQUIREMENT
                && getOutput().getStackInSlot(0).func_190926_b();
    }

    @Override
    public void startCraft(String crafterName) {
        // Energy for the whole craft must already be stored, because it is only taken when the
        // craft finishes.
        if (crafting || energy < ENERGY_REQUIREMENT || !hasInputs()) return;
        crafting = true;
        progress = 0;
        func_70296_d();
    }

    @Override
    protected void inputChanged() {
        // A change while idle still marks the tile dirty, so the new slot contents get saved.
        if (crafting) {
            crafting = false;
            progress = 0;
        }
        func_70296_d();
    }

    @Override
    public void func_73660_a() {
        // Progress is incremented before the compare, so the craft finishes on the
        // CRAFT_TICK_TIME-th tick after it started.
        if (!crafting || ++progress < CRAFT_TICK_TIME) return;
        // Cleared first, so the input changes below do not count as a stop.
        crafting = false;
        progress = 0;
        ItemStackHandler catalysts = getInputCatalysts();
        for (int i = 0; i < catalysts.getSlots(); i++) {
            // Takes one item from each catalyst slot, whatever the slot's count.
            catalysts.extractItem(i, 1, false);
        }
        getInputFirstConsumable().extractItem(0, FIRST_CONSUMABLE_REQUIREMENT, false);
        getInputSecondConsumable().extractItem(0, SECOND_CONSUMABLE_REQUIREMENT, false);
        energy -= ENERGY_REQUIREMENT;

        ItemStack upgrade = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
        CursedUpgradeConfig config = CursedUpgradeConfig.config;
        CursedMod.writeTo(upgrade, CursedUpgradeGenerator.generate(config, field_145850_b.field_73012_v,
                CursedUpgradeGenerator.initContext(config, Collections.emptyList(), field_145850_b.field_73012_v)));
        // Replaces the output slot, which hasInputs required to be empty when the craft started.
        getOutput().setStackInSlot(0, upgrade);
        func_70296_d();
    }

    @Override
    public ItemStack getTileAsStack(Item item) {
        ItemStack stack = new ItemStack(item);
        // Writes the data onto the stack's own root tag rather than under a nested key, so only
        // readData can bring it back.
        stack.func_77982_d(writeData(new NBTTagCompound()));
        return stack;
    }

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public double getDemandedEnergy() {
        // Example: with 40 stored and an ENERGY_REQUIREMENT of 100, the demand is 60; with a full
        // buffer, the demand is 0.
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
        // Example: with 30 EU of room, an offer of 50 stores 30 and returns 20.
        return amount - accepted;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing direction) {
        return true;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only the server side joins the net, and the flag stops a repeated onLoad from posting a
        // second load event.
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
        // Leaves the net before the parent invalidates the tile. The flag makes a later
        // chunk-unload call do nothing.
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
        // Energy is capped on load too, so a tag that carries more than one craft's worth loses
        // the excess.
        energy = Math.min(tag.func_74769_h("energy"), ENERGY_REQUIREMENT);
        // A saved running craft resumes from its tick count. Missing keys give 0 and false, which
        // leaves the tile idle.
        progress = tag.func_74762_e("progress");
        crafting = tag.func_74767_n("crafting");
    }

    public NBTTagCompound writeData(NBTTagCompound tag) {
        tag.func_74782_a("catalysts", getInputCatalysts().serializeNBT());
        tag.func_74782_a("firstConsumable", getInputFirstConsumable().serializeNBT());
        tag.func_74782_a("secondConsumable", getInputSecondConsumable().serializeNBT());
        tag.func_74782_a("output", getOutput().serializeNBT());
        tag.func_74780_a("energy", energy);
        tag.func_74768_a("progress", progress);
        tag.func_74757_a("crafting", crafting);
        return tag;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // The parent reads first, and then the slot, energy and craft data are read from the same
        // compound.
        readData(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // The parent writes first, and this tile's keys are added to the same compound that is
        // returned.
        return writeData(super.func_189515_b(compound));
    }
}
