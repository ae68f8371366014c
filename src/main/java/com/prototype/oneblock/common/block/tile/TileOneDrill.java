/*
 * Base tile of the drill: it owns a 108-slot product inventory, a 9-slot upgrade inventory, a
 * one-slot level-up requirement, a personal card inventory and the stat fields that subclasses
 * fill. Level-up items enter through the item handler capability. levelUpConsumer checks them with
 * isValidLevelUpItem against the requirement stack and counts them with consumeLevelUpItem until
 * levelUpItemRequirement is reached. The create*Inv factories build the inventories during field
 * initialization and can be overridden.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public abstract class TileOneDrill extends TileEntity {

    public static final int MINING_SLOTS = 108;
    /**
     * These factories run during field initialization, before a subclass constructor body runs, so
     * an override must not rely on the subclass's own fields being set.
     */
    protected final ItemStackHandler miningProducts = createMiningInv(MINING_SLOTS);
    protected final OneDrillStackHandler upgrades = createUpgradesInv(9);
    /**
     * Extraction always yields nothing, so the requirement stack cannot be pulled out through this
     * handler; setStackInSlot can still change it.
     */
    protected final ItemStackHandler levelUpRequirement = new ItemStackHandler(1) {
        @Nonnull
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return ItemStack.field_190927_a;
        }
    };

    //accepts level-up items inserted through the item handler capability
    protected final IItemHandler levelUpConsumer = new IItemHandler() {
        public int getSlots() {
            return 1;
        }

        // Always reports an empty slot, so the handler only takes items and shows nothing that
        // could be pulled out.
        @Nonnull
        public ItemStack getStackInSlot(int i) {
            return ItemStack.field_190927_a;
        }

        // Passes mutate as true, so the stack it returns is the remainder the inserter keeps.
        @Nonnull
        public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
            return consumeLevelUpItem(stack, simulate, true);
        }

        @Nonnull
        public ItemStack extractItem(int slot, int cnt, boolean simulate) {
            return ItemStack.field_190927_a;
        }

        // No per-slot cap here; consumeLevelUpItem limits how much is taken.
        public int getSlotLimit(int slot) {
            return Integer.MAX_VALUE;
        }

        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return isValidLevelUpItem(stack);
        }
    };
    protected final ItemStackHandler personalCard = createPersonalCardInv();
    /**
     * levelUpItemCount counts the items handed in so far, against the levelUpItemRequirement they
     * are measured by.
     */
    protected int level,
    levelUpItemCount,
    levelUpItemRequirement,
    statsSpeed,
    statsOverheatedSpeed,
    statsLuck;
    protected boolean statsSilkTouch;
    protected int statsExperience,
    currentHeat,
    currentOverheat,
    maxHeat,
    heatRecoveryRate,
    heatPerBlock,
    totalSlots,
    luckyChestChance,
    morbChance,
    maxOverheat,
    blockVoidChance,
    boostAfterHardness,
    maxBreakHardness,
    coinChance,
    coinTiers;
    protected boolean overheated, offworldMining, tempChipActive;

    public Object2IntAVLTreeMap<OneDrillStatType> getAllStats() {
        return null;
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getCardStats() {
        return null;
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getStatsDifference() {
        return null;
    }

    public void toggleOffworldMining() {
        //NO-OP
    }

    public int getBrokenBlocks10mTotal() { return 0; }

    public int getBrokenBlocks1mTotal() { return 0; }

    @GameRegistry.ObjectHolder("oneblock")
    public static class Refs {

        @GameRegistry.ObjectHolder("borealisexpansion:personal_id")
        public static Item personalId;

        @GameRegistry.ObjectHolder("thaumcraft:crystal_essence")
        public static Item thaumcraftCrystal;

        @GameRegistry.ObjectHolder("thaumicwonders:primal_destroyer")
        public static Item thaumicWondersPrimalDestroyer;

        @GameRegistry.ObjectHolder("ic2:charging_re_battery")
        public static Item ic2ChargingBattery;

    }

    public ItemStackHandler getMiningProducts() {
        return miningProducts;
    }

    public ItemStackHandler getUpgrades() {
        return upgrades;
    }

    public ItemStackHandler getLevelUpRequirement() {
        return levelUpRequirement;
    }

    /**
     * Accepts only the personal id item whose NBT stores the same UUID as the player under the
     * "uuid" key; a card without NBT is refused before that lookup.
     */
    public boolean isValidPersonalCard(ItemStack stack, EntityPlayer player) {
        return stack.func_77973_b() == Refs.personalId &&
                stack.func_77978_p() != null &&
                player.func_110124_au().equals(stack.func_77978_p().func_186857_a("uuid"));
    }

    public boolean isValidLevelUpItem(ItemStack stack) {
        ItemStack requirement = levelUpRequirement.getStackInSlot(0);
        // With no requirement set, nothing is accepted.
        if (requirement.func_190926_b()) return false;
        // Item and damage value must match; NBT is compared only further down.
        if (!ItemStack.func_179545_c(stack, requirement)) return false;
        //these items are accepted without comparing NBT
        if (stack.func_77973_b() == Refs.thaumcraftCrystal ||
                stack.func_77973_b() == Refs.thaumicWondersPrimalDestroyer ||
                stack.func_77973_b() == Refs.ic2ChargingBattery) {
            return true;
        }
        //NBT must match only if the requirement has any
        if (requirement.func_77978_p() == null) return true;
        return ItemStack.func_77970_a(stack, requirement);
    }

    /**
     * Takes at most the amount still missing. With a requirement of 64, a count of 60 and a stack
     * of 10, consumed is 4 and a copy of 6 is returned. simulate skips updating the count but
     * still returns the remainder, and mutate set to false returns the input stack itself.
     */
    public ItemStack consumeLevelUpItem(ItemStack stack, boolean simulate, boolean mutate) {
        if (!isValidLevelUpItem(stack)) return stack;
        final int consumed = Math.min(stack.func_190916_E(),
                levelUpItemRequirement - levelUpItemCount);
        // Nothing is taken once the count has reached or passed the requirement.
        if (consumed <= 0) return stack;
        if (!simulate) {
            setLevelUpItemCount(getLevelUpItemCount() + consumed);
        }
        if (!mutate) return stack;
        markChanged();
        if (consumed == stack.func_190916_E()) return ItemStack.field_190927_a;
        // The remainder is a copy, so the caller's stack is never resized here.
        final ItemStack result = stack.func_77946_l();
        result.func_190920_e(stack.func_190916_E() - consumed);
        return result;
    }

    protected void markChanged() {

    }

    /**
     * Overridable factory, called during field initialization as described above.
     */
    protected ItemStackHandler createMiningInv(int size) {
        return new ItemStackHandler(size);
    }

    protected ItemStackHandler createPersonalCardInv() {
        return new ItemStackHandler();
    }

    protected OneDrillStackHandler createUpgradesInv(int size) {
        return new OneDrillStackHandler(size);
    }

    public IItemHandler getPersonalCard() {
        return personalCard;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelUpItemCount(int levelUpItemCount) {
        this.levelUpItemCount = levelUpItemCount;
    }

    public void setLevelUpItemRequirement(int levelUpItemRequirement) {
        this.levelUpItemRequirement = levelUpItemRequirement;
    }

    public int getLevelUpItemCount() {
        return levelUpItemCount;
    }

    public int getLevelUpItemRequirement() {
        return levelUpItemRequirement;
    }

    public int getCurrentHeat() {
        return currentHeat;
    }

    public boolean isOverheated() {
        return overheated;
    }

    public int getTotalSlots() {
        return totalSlots;
    }

    /**
     * Display name built from a translation key.
     */
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("tile.one_drill.gui.name");
    }

    public ItemStack getTileAsStack(Item item) {
        return ItemStack.field_190927_a;
    }

    /**
     * Reports the item handler capability on every side, null included.
     */
    @Override
    public boolean hasCapability(Capability<?> cap, @Nullable EnumFacing side) {
        return cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
                || super.hasCapability(cap, side);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> cap, @Nullable EnumFacing side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Every side gets levelUpConsumer, so automation through this capability can only
            // insert level-up items and never extracts the drill's products.
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(levelUpConsumer);
        }
        return super.getCapability(cap, side);
    }

    public void setOffworldMining(boolean offworldMining) {
        this.offworldMining = offworldMining;
    }

    public boolean isOffworldMining() {
        return offworldMining;
    }

    public boolean isTempChipActive() {
        return tempChipActive;
    }

    public int getIslandLevel() {
        return 0;
    }

}
