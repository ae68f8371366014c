/*
 * Holds the inventories and start checks of a machine that reworks cursed drill upgrades. Two
 * input slots take cursed upgrades and at most one orb, one augment slot takes catalyst items, and
 * one output slot is filled only from inside. Any change to the inputs or the augment calls
 * resetCrafting, and any change to the output calls markChanged; both hooks do nothing here, so a
 * subclass overrides them to react to inventory edits. canStartCraft reads all three handlers to
 * decide whether a craft may begin, and craftProgress stays at -1 while idle.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.registry.ItemRegistry;

import ic2.api.energy.tile.IEnergySink;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.items.ItemStackHandler;

public abstract class TileCursedCrafter extends TileEntity implements IEnergySink {

    public static final double ENERGY_STORAGE = 25_000_000_000D;
    /**
     * At 20 ticks per second this is 8 seconds.
     */
    public static final int CRAFT_TIME = 160; //160 ticks to craft a cursed upgrade;

    /**
     * Base for both input handlers, so every slot change, however it is made, calls resetCrafting
     * after the normal handler bookkeeping.
     */
    private abstract class CursedCrafterInput extends ItemStackHandler {
        public CursedCrafterInput(int slots) {
            super(slots);
        }

        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            resetCrafting();
        }
    }

    private class CursedCrafterAugment extends CursedCrafterInput {
        public CursedCrafterAugment() {
            super(1);
        }

        /**
         * Takes either the regular augment or the mirror augment; canStartCraft decides later
         * which one a given craft needs.
         */
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return isAugment(stack) || isMirrorAugment(stack);
        }

        /**
         * A limit of 64 leaves room for the mirror cost of 2 or 4 items that canStartCraft checks.
         */
        public int getSlotLimit(int slot) {
            return 64;
        }
    }

    private class CursedInputs extends CursedCrafterInput {

        public CursedInputs() {
            super(2);
        }

        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // hasOrb is true only when slot 0 holds an orb and slot 1 does not, so this check
            // refuses an orb only in that case; canStartCraft separately rejects two orbs.
            boolean hasOrb = isOrb(getStackInSlot(0)) && !isOrb(getStackInSlot(1));
            if (isOrb(stack)) return !hasOrb;
            if (stack.func_77973_b() != ItemRegistry.ITEM_DRILL_UPGRADE_CURSED) return false;
            // 1 - slot maps 0 to 1 and 1 to 0, so the rules follow what sits in the other slot.
            // With a mirror there, mirrored upgrades are refused and sealed ones need the corrupt
            // mirror; without a mirror, sealed upgrades are refused.
            ItemStack otherSlot = getStackInSlot(1 - slot);
            if (isMirror(otherSlot)) {
                if (CursedTags.isMirrored(stack)) return false;
                if (CursedTags.isSealed(stack) && !isCorruptMirror(otherSlot)) return false;
            } else {
                if (CursedTags.isSealed(stack)) return false;
            }
            return true;
        }

        /**
         * One item per slot, since canStartCraft works on exactly one upgrade or orb in each.
         */
        public int getSlotLimit(int slot) {
            return 1;
        }
    }

    private final ItemStackHandler inputs = new CursedInputs();
    private final ItemStackHandler augment = new CursedCrafterAugment();
    /**
     * Refuses every insertion through isItemValid and calls markChanged whenever its content
     * changes, for example when the result is taken out.
     */
    private final ItemStackHandler output = new ItemStackHandler(1) {
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return false;
        }

        @Override
        protected void onContentsChanged(int slot) {
            markChanged();
        }
    };
    //-1 means not currently crafting anything
    protected int craftProgress = -1;

    protected void resetCrafting() {
        //NO-OP
    }

    protected void markChanged() {
        //NO-OP
    }

    public ItemStackHandler getInputs() {
        return inputs;
    }

    public ItemStackHandler getAugment() {
        return augment;
    }

    public ItemStackHandler getOutput() {
        return output;
    }

    public void setCraftProgress(int craftProgress) {
        this.craftProgress = craftProgress;
    }

    public int getCraftProgress() {
        return craftProgress;
    }

    public ItemStack getTileAsStack(Item itemFromBlock) {return ItemStack.field_190927_a;}

    /**
     * Rejects in this order: an occupied output, two orbs, a missing or too small augment stack,
     * then per slot an empty slot, a non-cursed item, an upgrade without NBT, or an upgrade whose
     * mirrored, sealed or recombined flags don't suit the orb. Example: a corrupt mirror in slot
     * 1, an unsealed and unmirrored upgrade in slot 0, and 3 mirror augments fails, because the
     * corrupt mirror costs 4.
     */
    public boolean canStartCraft() {
        if (!output.getStackInSlot(0).func_190926_b()) {
            return false;
        }
        // orbSlot is the first slot that holds an orb, or -1 when neither slot does.
        int orbSlot = isOrb(inputs.getStackInSlot(0)) ? 0 : isOrb(inputs.getStackInSlot(1)) ? 1 : -1;
        if (orbSlot == 0 && isOrb(inputs.getStackInSlot(1))) {
            return false;
        }
        // A seal, core or annulment orb needs no augment at all; only a mirror, or the absence of
        // any orb, puts a check on the augment slot.
        boolean isMirrorCraft = orbSlot != -1 && isMirror(inputs.getStackInSlot(orbSlot));
        if (isMirrorCraft) {
            ItemStack aug = augment.getStackInSlot(0);
            ItemStack mirror = inputs.getStackInSlot(orbSlot);
            if (!isMirrorAugment(aug) || aug.func_190916_E() < getMirrorAugmentCost(mirror)) {
                return false;
            }
        } else if (orbSlot == -1 && !isAugment(augment.getStackInSlot(0))) {
            // With no orb, the augment slot must hold the regular augment, and one item of it is
            // enough.
            return false;
        }
        //the above has explicit rejection of stuff, below is implicit rejection
        for (int slot = 0; slot < inputs.getSlots(); slot++) {
            ItemStack item = inputs.getStackInSlot(slot);
            if (item.func_190926_b()) {
                return false;
            }
            if (orbSlot == slot) continue;
            if (item.func_77973_b() != ItemRegistry.ITEM_DRILL_UPGRADE_CURSED) {
                return false;
            }
            // An upgrade without an NBT tag is refused before any of its flags is read.
            NBTTagCompound tag = item.func_77978_p();
            if (tag == null) {
                return false;
            }
            if (isMirrorCraft) {
                if (CursedTags.isMirrored(item)) {
                    return false;
                }
                ItemStack mirror = inputs.getStackInSlot(orbSlot);
                if (CursedTags.isSealed(item) && !isCorruptMirror(mirror)) {
                    return false;
                }
            } else {
                if (CursedTags.isSealed(item)) {
                    return false;
                }
                // Recombined upgrades are refused only when no orb is present; with a seal, core
                // or annulment they pass.
                if (orbSlot == -1 && CursedTags.isRecombined(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void tryStartCraft(String crafterName) {

    }

    protected boolean isOrb(ItemStack stack) {
        return stack.func_77973_b() == ItemRegistry.ITEM_RECOMBINATION_SEAL ||
                stack.func_77973_b() == ItemRegistry.ITEM_RECOMBINATION_CORE ||
                stack.func_77973_b() == ItemRegistry.ITEM_ANNULMENT ||
                isMirror(stack);
    }

    protected boolean isMirror(ItemStack stack) {
        return isNormalMirror(stack) || isCorruptMirror(stack);
    }

    protected boolean isNormalMirror(ItemStack stack) {
        // Both mirrors are the same item and differ only by damage value: 2037 for the normal
        // mirror, 4014 for the corrupt one.
        return stack.func_77973_b() == Refs.mirrorOfBorey && stack.func_77952_i() == 2037;
    }

    protected boolean isCorruptMirror(ItemStack stack) {
        return stack.func_77973_b() == Refs.mirrorOfBorey && stack.func_77952_i() == 4014;
    }

    protected boolean isMirrorAugment(ItemStack stack) {
        return stack.func_77973_b() == Refs.luxuriousSteel && stack.func_77952_i() == 13;
    }

    /**
     * A corrupt mirror craft takes 4 mirror augments; any other mirror craft takes 2.
     */
    protected int getMirrorAugmentCost(ItemStack mirror) {
        return isCorruptMirror(mirror) ? 4 : 2;
    }

    protected boolean isAugment(ItemStack stack) {
        return stack.func_77973_b() == Refs.augment && stack.func_77952_i() == 8;
    }

    public double getEnergy() {
        return 0;
    }

    /**
     * Forge fills these fields with the items registered under the named ids, and the is* checks
     * compare stacks against them by identity.
     */
    public static class Refs {
        @GameRegistry.ObjectHolder(value = "extrautils2:opinium")
        public static Item augment;
        @GameRegistry.ObjectHolder(value = "borealisexpansion:material")
        public static Item mirrorOfBorey;
        @GameRegistry.ObjectHolder(value = "borealisexpansion:base")
        public static Item luxuriousSteel;
    }

}
