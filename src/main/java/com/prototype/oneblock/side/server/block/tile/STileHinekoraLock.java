/*
 * Runs a two-step craft. tryStartCraft pays for it and sets craftProgress to 0, each tick advances
 * it, and at CRAFT_TIME the inputs become candidate stacks and are cleared. A craftProgress of -1
 * means idle. Energy arrives through the IC2 energy net, which the tile joins on load on the
 * server and leaves when invalidated or when its chunk unloads.
 */
package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.onedrill.CursedOrb;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stores IC2 energy up to ENERGY_STORAGE and keeps its handlers and energy in NBT. A craft pays its
 * catalysts and the energy of its kind when it starts; after CRAFT_TIME it uses the inputs and offers
 * three candidates (the orb's result, the chip as it was, another result; or three recombinations),
 * of which trySelect keeps one.
 */
public class STileHinekoraLock extends TileHinekoraLock implements ITickable {
    /**
     * injectEnergy fills this no further than ENERGY_STORAGE, and tryStartCraft lowers it only
     * when it holds the full cost.
     */
    protected double energy;
    /**
     * Keeps the load and unload events from being posted twice.
     */
    private boolean inEnergyNet;

    /**
     * With no orb (slot -1) the craft is a recombination at RECOMBINE_EU; otherwise the orb in its
     * slot sets the cost.
     */
    private double getEnergyCost() {
        int orbSlot = getOrbSlot();
        return orbSlot == -1 ? CursedOrb.RECOMBINE_EU : CursedOrb.fromStack(getInputs().getStackInSlot(orbSlot)).eu;
    }

    @Override
    public void tryStartCraft(String crafterName) {
        // A running craft (craftProgress 0 or more) is never restarted, and a refused request pays
        // nothing.
        if (craftProgress >= 0 || !canStartCraft() || energy < getEnergyCost()) return;
        energy -= getEnergyCost();
        // Taking the catalysts resets crafting, so the craft starts after it.
        getAugment().extractItem(0, getCatalystCost(), false);
        craftProgress = 0;
        func_70296_d();
    }

    @Override
    protected void resetCrafting() {
        craftProgress = -1;
        func_70296_d();
    }

    @Override
    protected void markChanged() {
        func_70296_d();
    }

    @Override
    public void func_73660_a() {
        // Counts up each tick and finishes on the tick it reaches CRAFT_TIME; with CRAFT_TIME 100
        // that is the hundredth tick after the start.
        if (craftProgress < 0 || ++craftProgress < CRAFT_TIME) return;
        Random random = field_145850_b.field_73012_v;
        int orbSlot = getOrbSlot();
        ItemStack[] results = new ItemStack[CANDIDATE_COUNT];
        for (int i = 0; i < CANDIDATE_COUNT; i++) {
            if (orbSlot == -1) {
                // Without an orb, each candidate is a separate random recombination of both input
                // slots.
                results[i] = STileCursedCrafter.recombine(getInputs().getStackInSlot(0), getInputs().getStackInSlot(1), random);
            } else {
                // The chip sits in the slot the orb does not: orb slot 0 gives chip slot 1, and
                // orb slot 1 gives chip slot 0. Candidate 1 is an unchanged copy of the chip.
                ItemStack chip = getInputs().getStackInSlot(1 - orbSlot);
                results[i] = i == 1 ? chip.func_77946_l()
                        : STileCursedCrafter.applyOrb(CursedOrb.fromStack(getInputs().getStackInSlot(orbSlot)), chip, random);
            }
        }
        // The inputs are cleared only after every candidate is made, because each candidate reads
        // them.
        getInputs().setStackInSlot(0, ItemStack.field_190927_a);
        getInputs().setStackInSlot(1, ItemStack.field_190927_a);
        craftProgress = -1;
        for (int i = 0; i < CANDIDATE_COUNT; i++) {
            getCandidates().setStackInSlot(i, results[i]);
        }
    }

    @Override
    public void trySelect(int candidateIndex, String crafterName) {
        // A bad index or an empty candidate is ignored; otherwise every other candidate is
        // emptied, leaving the chosen one.
        if (!isAwaitingChoice() || candidateIndex < 0 || candidateIndex >= CANDIDATE_COUNT
                || getCandidates().getStackInSlot(candidateIndex).func_190926_b()) return;
        for (int i = 0; i < CANDIDATE_COUNT; i++) {
            if (i != candidateIndex) getCandidates().setStackInSlot(i, ItemStack.field_190927_a);
        }
    }

    /**
     * The block drops only this stack; its "BlockEntityTag" brings the handlers and energy back when
     * it is placed.
     */
    @Override
    public ItemStack getTileAsStack(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.func_77983_a("BlockEntityTag", func_189515_b(new NBTTagCompound()));
        return stack;
    }

    @Override
    public double getEnergy() {
        return energy;
    }

    @Override
    public double getDemandedEnergy() {
        // With ENERGY_STORAGE 1000 and 400 stored, 600 is demanded, never less than 0.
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
        // Offered 700 with 600 demanded, 600 is stored and 100 is returned.
        return amount - accepted;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing direction) {
        return true;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only the server copy joins the net.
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
        // The tile leaves the energy net before the base invalidation runs.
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
        // Handlers and energy go into the same compound after the base data; func_145839_a reads
        // them back under the same "energy" key.
        writeHandlers(super.func_189515_b(compound));
        compound.func_74780_a("energy", energy);
        return compound;
    }
}
