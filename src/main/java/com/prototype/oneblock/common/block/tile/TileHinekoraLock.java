/*
 * Holds the state of the variator assembler: two input slots, a catalyst slot, three candidate
 * slots and a craft progress counter. Changes to the inputs or the catalyst call resetCrafting,
 * and changes to the candidates call markChanged; both hooks are empty here and left to
 * subclasses. canStartCraft combines the orb position, the chip checks and getCatalystCost, so the
 * catalyst needed depends on which orb sits in the inputs. writeHandlers and readHandlers persist
 * all four pieces of state under fixed NBT keys.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.common.onedrill.CursedOrb;
import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.registry.ItemRegistry;

import ic2.api.energy.tile.IEnergySink;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Tile for the Hinekora Variator Assembler. Two input slots take cursed drill chips (at most one of
 * them may be a Hinekora orb), an augment slot takes the catalyst, and the candidate slots hold the
 * resulting choices.
 */
public abstract class TileHinekoraLock extends TileEntity implements IEnergySink {

    public static final double ENERGY_STORAGE = 25_000_000_000.0D;

    public static final int CRAFT_TIME = 8 * 20;
    public static final int CANDIDATE_COUNT = 3;

    public static final int CATALYST_COST_REROLL = 1;
    public static final int CATALYST_COST_ANNULMENT = 8;
    public static final int CATALYST_COST_LUX_ANNULMENT = 10;
    public static final int CATALYST_COST_CORRUPTION = 32;
    /** Flat cost when no orb is present (two chips recombined). */
    public static final int CATALYST_COST_RECOMBINE = 24;

    /**
     * Base for the two player-fed handlers; every slot change first runs the normal handler
     * update, then cancels any craft in progress.
     */
    private abstract class HinekoraInput extends ItemStackHandler {
        public HinekoraInput(int slots) {
            super(slots);
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            resetCrafting();
        }
    }

    private class HinekoraInputs extends HinekoraInput {
        public HinekoraInputs() {
            super(2);
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (isHinekoraOrb(stack)) {
                // only one orb at a time
                return !isHinekoraOrb(getStackInSlot(1 - slot));
            }
            if (stack.func_77973_b() != ItemRegistry.ITEM_DRILL_UPGRADE_CURSED) {
                return false;
            }
            // sealed chips are rejected
            return !CursedTags.isSealed(stack);
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
    }

    private class HinekoraAugment extends HinekoraInput {
        public HinekoraAugment() {
            super(1);
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return stack.func_77973_b() == ItemRegistry.ITEM_HINEKORA_CHOICE;
        }

        @Override
        public int getSlotLimit(int slot) {
            // A stack of 64 covers the largest single cost of 32.
            return 64;
        }
    }

    private final ItemStackHandler inputs = new HinekoraInputs();
    private final ItemStackHandler augment = new HinekoraAugment();
    /**
     * Candidates refuse every stack, so nothing can be inserted through the handler; code must
     * place results directly.
     */
    private final ItemStackHandler candidates = new ItemStackHandler(CANDIDATE_COUNT) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return false;
        }

        @Override
        protected void onContentsChanged(int slot) {
            markChanged();
        }
    };
    // -1 = idle
    protected int craftProgress = -1;

    protected void resetCrafting() {
    }

    protected void markChanged() {
    }

    public ItemStackHandler getInputs() { return inputs; }
    public ItemStackHandler getAugment() { return augment; }
    public ItemStackHandler getCandidates() { return candidates; }
    public void setCraftProgress(int craftProgress) { this.craftProgress = craftProgress; }
    public int getCraftProgress() { return craftProgress; }

    public int filledCandidateCount() {
        int count = 0;
        for (int i = 0; i < candidates.getSlots(); i++) {
            if (!candidates.getStackInSlot(i).func_190926_b()) count++;
        }
        return count;
    }

    /**
     * With three slots, two or three filled candidates count as awaiting a choice; a single
     * leftover does not.
     */
    public boolean isAwaitingChoice() {
        // at least two candidates are filled
        return filledCandidateCount() >= 2;
    }

    public ItemStack getTileAsStack(Item itemFromBlock) {
        return ItemStack.field_190927_a;
    }

    public boolean canStartCraft() {
        if (filledCandidateCount() != 0) return false; // candidates still pending
        // For example, an orb in slot 1 gives orbSlot 1, so slot 0 must hold the target chip; with
        // no orb both slots are checked as recombinable chips.
        int orbSlot = getOrbSlot();
        if (orbSlot == -1) {
            // no orb: two recombinable chips
            if (!isRecombinableChip(inputs.getStackInSlot(0))
                    || !isRecombinableChip(inputs.getStackInSlot(1))) return false;
        } else {
            // A chip that has already been recombined is still accepted here, unlike on the no-orb
            // path.
            if (!isOrbTargetChip(inputs.getStackInSlot(1 - orbSlot))) return false;
        }
        ItemStack aug = augment.getStackInSlot(0);
        // For example, with an annulment orb the cost is 8, so an augment stack of 7 catalysts
        // fails.
        return aug.func_77973_b() == ItemRegistry.ITEM_HINEKORA_CHOICE
                && aug.func_190916_E() >= getCatalystCost();
    }

    public void tryStartCraft(String crafterName) {
    }

    public void trySelect(int candidateIndex, String crafterName) {
    }

    protected int getOrbSlot() {
        // Slot 0 is checked first, so it wins if both slots ever hold an orb.
        return isHinekoraOrb(inputs.getStackInSlot(0)) ? 0
                : isHinekoraOrb(inputs.getStackInSlot(1)) ? 1 : -1;
    }

    protected boolean isHinekoraOrb(ItemStack stack) {
        return CursedOrb.fromStack(stack) != null;
    }

    /**
     * An orb item not listed below falls back to the same cost of 24 as having no orb at all.
     */
    public int getCatalystCost() {
        int orbSlot = getOrbSlot();
        if (orbSlot == -1) return CATALYST_COST_RECOMBINE;
        Item orb = inputs.getStackInSlot(orbSlot).func_77973_b();
        if (orb == ItemRegistry.ITEM_RECOMBINATION_CORE) return CATALYST_COST_REROLL;
        if (orb == ItemRegistry.ITEM_ANNULMENT) return CATALYST_COST_ANNULMENT;
        if (orb == ItemRegistry.ITEM_LUXURIOUS_ANNULMENT) return CATALYST_COST_LUX_ANNULMENT;
        if (orb == ItemRegistry.ITEM_RECOMBINATION_SEAL) return CATALYST_COST_CORRUPTION;
        return CATALYST_COST_RECOMBINE;
    }

    /**
     * A chip with no NBT tag is rejected, as is a sealed one.
     */
    protected boolean isOrbTargetChip(ItemStack stack) {
        return !stack.func_190926_b()
                && stack.func_77973_b() == ItemRegistry.ITEM_DRILL_UPGRADE_CURSED
                && stack.func_77978_p() != null
                && !CursedTags.isSealed(stack);
    }

    /**
     * The extra check stops a recombined chip from going through the two-chip path a second time.
     */
    protected boolean isRecombinableChip(ItemStack stack) {
        return isOrbTargetChip(stack)
                && !CursedTags.isRecombined(stack);
    }

    public double getEnergy() {
        return 0.0;
    }

    protected NBTTagCompound writeHandlers(NBTTagCompound compound) {
        compound.func_74782_a("inputs", inputs.serializeNBT());
        compound.func_74782_a("augment", augment.serializeNBT());
        compound.func_74782_a("candidates", candidates.serializeNBT());
        compound.func_74768_a("craftProgress", craftProgress);
        return compound;
    }

    protected void readHandlers(NBTTagCompound compound) {
        inputs.deserializeNBT(compound.func_74775_l("inputs"));
        augment.deserializeNBT(compound.func_74775_l("augment"));
        candidates.deserializeNBT(compound.func_74775_l("candidates"));
        // A tag without the key restores the idle value of -1 rather than 0.
        craftProgress = compound.func_74764_b("craftProgress") ? compound.func_74762_e("craftProgress") : -1;
    }
}
