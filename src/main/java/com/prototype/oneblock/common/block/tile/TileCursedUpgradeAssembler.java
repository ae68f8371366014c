/*
 * Holds the inventories of an assembler for cursed upgrades: four catalyst slots, two single-slot
 * consumable inputs and one output slot. After any slot change, each input handler calls
 * inputChanged, a hook that does nothing here and lets a subclass react. The constants give the
 * energy, the time and the consumable counts and damage values tied to a craft, and Refs names the
 * consumable items.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.Reference;
import com.prototype.oneblock.common.item.ItemDrillUpgrade;

import ic2.api.energy.tile.IEnergySink;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.items.ItemStackHandler;

public abstract class TileCursedUpgradeAssembler extends TileEntity implements IEnergySink {

    public static final double ENERGY_REQUIREMENT = 25_000_000_000D;
    /**
     * 240 ticks, which is 12 seconds at 20 ticks per second.
     */
    public static final int CRAFT_TICK_TIME = 240;
    /**
     * Counts paired with the first and second consumable; the two DATA constants below pair damage
     * values with them in the same way.
     */
    public static final int FIRST_CONSUMABLE_REQUIREMENT = 12;
    public static final int SECOND_CONSUMABLE_REQUIREMENT = 4;
    public static final int FIRST_CONSUMABLE_DATA = 2003;
    public static final int SECOND_CONSUMABLE_DATA = 0;

    /**
     * The class-level holder sets a default domain, each field's full id overrides it, and Forge
     * writes the registered item into the final field.
     */
    @GameRegistry.ObjectHolder("oneblock")
    public static final class Refs {

        @GameRegistry.ObjectHolder("borealisexpansion:material")
        public static final Item FIRST_CONSUMABLE = Reference.injected();
        @GameRegistry.ObjectHolder("contenttweaker:motherboard3")
        public static final Item SECOND_CONSUMABLE = Reference.injected();

    }

    /**
     * Catalyst slots take only drill upgrades whose damage value is 4.
     */
    private final ItemStackHandler inputCatalysts = new ItemStackHandler(4) {
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return stack.func_77973_b() instanceof ItemDrillUpgrade && stack.func_77952_i() == 4;
        }

        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            inputChanged();
        }
    };
    /**
     * The default constructor gives one slot, and validity checks only the item, so any damage
     * value passes.
     */
    private final ItemStackHandler inputFirstConsumable = new ItemStackHandler() {
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return stack.func_77973_b() == Refs.FIRST_CONSUMABLE;
        }

        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            inputChanged();
        }
    };

    private final ItemStackHandler inputSecondConsumable = new ItemStackHandler() {
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return stack.func_77973_b() == Refs.SECOND_CONSUMABLE;
        }

        @Override
        public void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            inputChanged();
        }
    };
    /**
     * Refuses all insertion through isItemValid and, unlike the inputs, calls no hook when it
     * changes.
     */
    private final ItemStackHandler output = new ItemStackHandler() {
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return false;
        }
    };

    protected void inputChanged() {
        //NO-OP
    }

    public ItemStackHandler getInputCatalysts() {
        return inputCatalysts;
    }

    public ItemStackHandler getInputFirstConsumable() {
        return inputFirstConsumable;
    }

    public ItemStackHandler getInputSecondConsumable() {
        return inputSecondConsumable;
    }

    public ItemStackHandler getOutput() {
        return output;
    }

    public double getEnergy() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public boolean isCrafting() {
        return false;
    }

    public void startCraft(String crafterName) {

    }

    public ItemStack getTileAsStack(Item item) {
        return ItemStack.field_190927_a;
    }
}
