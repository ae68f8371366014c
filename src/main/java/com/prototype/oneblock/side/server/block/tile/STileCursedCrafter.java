/*
 * Runs the cursed crafter on the server as a tick counter. craftProgress is -1 while idle,
 * tryStartCraft sets it to 0, and update counts it up to CRAFT_TIME and then finishes the craft.
 * Whether it is an orb, mirror or recombination craft is read from the two input slots twice: once
 * for the cost check at start, and again to pick both cost and result at finish. Energy arrives
 * from the IC2 net through injectEnergy, and the tile joins that net in onLoad and leaves it on
 * invalidation or chunk unload.
 */
package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.onedrill.CursedOrb;
import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedMod;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeConfig;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeGenerator;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;

/**
 * Stores IC2 energy up to ENERGY_STORAGE and keeps its slots, progress and energy in NBT. A craft
 * starts when canStartCraft holds and the energy of its kind is stored; after CRAFT_TIME it uses the
 * inputs, augments and energy and puts the result in the output. The orb and recombination rules
 * are static here, as the Hinekora lock shares them.
 */
public class STileCursedCrafter extends TileCursedCrafter implements ITickable {
    /**
     * Stored EU. injectEnergy fills it up to ENERGY_STORAGE, and each finished craft lowers it by
     * that craft's cost.
     */
    protected double energy;
    /**
     * Keeps the IC2 load and unload events from being posted twice for the same tile.
     */
    private boolean inEnergyNet;

    /**
     * Slot 0 wins when both slots hold an orb. -1 means neither does, which makes the craft a
     * recombination.
     */
    private int orbSlot() {
        return isOrb(getInputs().getStackInSlot(0)) ? 0 : isOrb(getInputs().getStackInSlot(1)) ? 1 : -1;
    }

    /**
     * An orb craft costs the orb's EU; recombination and mirror crafts cost RECOMBINE_EU.
     */
    private double getEnergyCost() {
        int orbSlot = orbSlot();
        CursedOrb orb = orbSlot == -1 ? null : CursedOrb.fromStack(getInputs().getStackInSlot(orbSlot));
        return orb == null ? CursedOrb.RECOMBINE_EU : orb.eu;
    }

    @Override
    public void tryStartCraft(String crafterName) {
        // A running craft (progress 0 or more) is never restarted. Stored energy must already
        // cover the full cost, because none is taken until the craft ends.
        if (craftProgress >= 0 || !canStartCraft() || energy < getEnergyCost()) return;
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
        // Idle tiles return at once. Otherwise progress is incremented before the compare, so the
        // craft finishes on the CRAFT_TIME-th tick after it started.
        if (craftProgress < 0 || ++craftProgress < CRAFT_TIME) return;
        Random random = field_145850_b.field_73012_v;
        // The cost is worked out again from the current inputs, before any slot is cleared.
        energy -= getEnergyCost();
        int orbSlot = orbSlot();
        ItemStack result;
        if (orbSlot == -1) {
            // A recombination uses up both inputs and one augment.
            result = recombine(getInputs().getStackInSlot(0), getInputs().getStackInSlot(1), random);
            getAugment().extractItem(0, 1, false);
            getInputs().setStackInSlot(0, ItemStack.field_190927_a);
            getInputs().setStackInSlot(1, ItemStack.field_190927_a);
        } else {
            ItemStack orb = getInputs().getStackInSlot(orbSlot);
            ItemStack upgrade = getInputs().getStackInSlot(1 - orbSlot);
            if (isMirror(orb)) {
                // The upgrade stays and counts its mirrorings; the output is its mirrored copy.
                result = upgrade.func_77946_l();
                // The copy loses the source's mirror count and gains the mirrored flag, so the
                // count is kept only on the upgrade that stays behind.
                result.func_77978_p().func_82580_o(CursedTags.MIRROR_COUNT);
                result.func_77978_p().func_74757_a(CursedTags.MIRRORED, true);
                count(upgrade.func_77978_p(), CursedTags.MIRROR_COUNT);
                // The augment amount comes from getMirrorAugmentCost for this orb. extractItem
                // takes only what the slot holds if that is fewer.
                getAugment().extractItem(0, getMirrorAugmentCost(orb), false);
                getInputs().setStackInSlot(orbSlot, ItemStack.field_190927_a);
            } else {
                result = applyOrb(CursedOrb.fromStack(orb), upgrade, random);
                getInputs().setStackInSlot(0, ItemStack.field_190927_a);
                getInputs().setStackInSlot(1, ItemStack.field_190927_a);
            }
        }
        // Set back to idle before the result is written. The output slot is replaced outright, not
        // merged with what was there.
        craftProgress = -1;
        getOutput().setStackInSlot(0, result);
    }

    /**
     * A missing key reads as 0, so the first call stores 1.
     */
    private static void count(NBTTagCompound tag, String key) {
        tag.func_74768_a(key, tag.func_74762_e(key) + 1);
    }

    /**
     * A copy of the upgrade changed by the orb: a recombination core rerolls its modifiers, an
     * annulment strikes out one random modifier (the luxurious one a disadvantageous one), a seal
     * seals it.
     */
    public static ItemStack applyOrb(CursedOrb orb, ItemStack upgrade, Random random) {
        // The tag fetched below belongs to the copy, so the changes do not touch the stack still
        // sitting in the input slot.
        ItemStack result = upgrade.func_77946_l();
        NBTTagCompound tag = result.func_77978_p();
        switch (orb) {
            case REROLL:
                CursedUpgradeConfig config = CursedUpgradeConfig.config;
                // Writes a newly generated set of modifiers into the copy, using a generation
                // context started from an empty list.
                CursedMod.writeTo(result, CursedUpgradeGenerator.generate(config, random,
                        CursedUpgradeGenerator.initContext(config, Collections.emptyList(), random)));
                count(tag, CursedTags.REROLLED);
                break;
            case ANNULMENT:
            case LUX_ANNULMENT:
                List<NBTTagCompound> targets = new ArrayList<>();
                // Each modifier is a compound in the list "m". Entries already flagged "a" are
                // skipped, and LUX_ANNULMENT also requires "d" to be set.
                for (NBTBase mod : tag.func_150295_c("m", Constants.NBT.TAG_COMPOUND)) {
                    NBTTagCompound m = (NBTTagCompound) mod;
                    if (!m.func_74767_n("a") && (orb == CursedOrb.ANNULMENT || m.func_74767_n("d"))) targets.add(m);
                }
                // Each candidate is equally likely; with three, each has a one-in-three chance.
                // When there is no candidate nothing is flagged, but the annulled count below
                // still goes up.
                if (!targets.isEmpty()) targets.get(random.nextInt(targets.size())).func_74757_a("a", true);
                count(tag, CursedTags.ANNULLED);
                break;
            case CORRUPTION:
                // Sealing only sets the flag and leaves the modifiers unchanged.
                tag.func_74757_a(CursedTags.SEALED, true);
                break;
        }
        return result;
    }

    /**
     * A new recombined upgrade keeping each modifier of the two with a chance of one half, no id
     * twice and at most one unique.
     */
    public static ItemStack recombine(ItemStack first, ItemStack second, Random random) {
        List<NBTBase> pool = new ArrayList<>();
        for (NBTBase mod : first.func_77978_p().func_150295_c("m", Constants.NBT.TAG_COMPOUND)) pool.add(mod);
        for (NBTBase mod : second.func_77978_p().func_150295_c("m", Constants.NBT.TAG_COMPOUND)) pool.add(mod);
        // Shuffling first means the order of the coin flips, and so which of two same-id modifiers
        // can win, is not fixed by input order.
        Collections.shuffle(pool, random);
        Set<String> ids = new HashSet<>();
        boolean unique = false;
        NBTTagList mods = new NBTTagList();
        for (NBTBase mod : pool) {
            String id = ((NBTTagCompound) mod).func_74779_i("id");
            // Example: with the shuffled ids a, a, unique/x, unique/y, the second a is skipped
            // only if the first was kept. Once unique/x is kept, unique/y is skipped. Every other
            // entry still needs a coin flip, so the list may end up empty.
            if (ids.contains(id) || unique && id.startsWith("unique/") || !random.nextBoolean()) continue;
            ids.add(id);
            unique |= id.startsWith("unique/");
            // Copied so the new list does not share compounds with the inputs' tags.
            mods.func_74742_a(mod.func_74737_b());
        }
        ItemStack result = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
        result.func_77983_a("m", mods);
        // The previous call created the stack's tag, so this flag sits next to the modifier list.
        result.func_77978_p().func_74757_a(CursedTags.RECOMBINED, true);
        return result;
    }

    /**
     * The block drops only this stack; its "BlockEntityTag" brings the slots, progress and energy back
     * when it is placed.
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
        // Example: with 300 stored and an ENERGY_STORAGE of 1000, the demand is 700; once full,
        // the demand is 0.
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
        // Example: with 100 EU of room, an offer of 250 stores 100 and returns 150.
        return amount - accepted;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing direction) {
        // Energy is accepted from every side and every emitter.
        return true;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Only the server side joins the net, and the flag stops a second onLoad from posting
        // again.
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
        // Leaves the net before the parent invalidates the tile. If both removal paths run, the
        // flag turns the second call into a no-op.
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
        getInputs().deserializeNBT(compound.func_74775_l("inputs"));
        getAugment().deserializeNBT(compound.func_74775_l("augment"));
        getOutput().deserializeNBT(compound.func_74775_l("output"));
        // A tag without this key loads as idle (-1) rather than 0, which would count as a running
        // craft.
        craftProgress = compound.func_74764_b("craftProgress") ? compound.func_74762_e("craftProgress") : -1;
        // The stored energy is read as saved, without a cap at ENERGY_STORAGE.
        energy = compound.func_74769_h("energy");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("inputs", getInputs().serializeNBT());
        compound.func_74782_a("augment", getAugment().serializeNBT());
        compound.func_74782_a("output", getOutput().serializeNBT());
        compound.func_74768_a("craftProgress", craftProgress);
        compound.func_74780_a("energy", energy);
        return compound;
    }
}
