/*
 * Stores an 84-slot inventory, a progress counter and an island core position for a resource
 * generator block, and each tick passes the tile to OneBlockMod.generatorLogic, which does the
 * work. The max progress and whether automation may touch the inventory both come from getType(),
 * so a subclass such as the advanced generator changes both by overriding that one method. Only
 * the inventory is saved to NBT. Other blocks reach the inventory through the item handler
 * capability, which returns a wrapper that checks the type on every call.
 */
package com.prototype.oneblock.common.block.tile.generators;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.enums.EnumResourceGenerator;
import com.prototype.oneblock.common.interfaces.ResourceGenerator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityResourceGenerator extends TileEntity implements ResourceGenerator {

    /*Default fields*/
    @Getter
    private final ItemStackHandler inventory = new ItemStackHandler(84);
    private BlockPos islandCorePos;

     /*Custom fields*/
     private int progress;

     /**
      * Client-only copy of the max progress; SideOnly removes the field on a dedicated server, so
      * it is used only through the client accessors.
      */
     @SideOnly(Side.CLIENT)
     private int clientMaxProgress;

    /*Custom methods*/
    @Override
    public void func_73660_a() {
        OneBlockMod.generatorLogic.update(this);
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int getMaxProgress() {
        // Read from the type on each call, so the advanced subclass gets the limit of its own enum
        // value without overriding this method.
        return getType().getMaxProgress();
    }

    @Override
    public EnumResourceGenerator getType() {
        return EnumResourceGenerator.RESOURCE_GENERATOR;
    }

    @Override
    public void setIslandCorePos(BlockPos pos) {
        this.islandCorePos = pos;
    }

    @Override
    public BlockPos getIslandCorePos() {
        return islandCorePos;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A tag without an inventory entry leaves the current contents unchanged.
        if (compound.func_74764_b("inventory"))
            this.inventory.deserializeNBT(compound.func_74775_l("inventory"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74782_a("inventory", inventory.serializeNBT());
        return super.func_189515_b(compound);
    }

    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("tile.resource_generator.gui.name");
    }

    @SideOnly(Side.CLIENT)
    public int getClientMaxProgress() {
        return clientMaxProgress;
    }

    @SideOnly(Side.CLIENT)
    public void setClientMaxProgress(int clientMaxProgress) {
        this.clientMaxProgress = clientMaxProgress;
    }

    @Override
    @Nullable
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing face) {
        // Every side gets the same wrapper rather than the inventory itself, so the type's
        // automation rule governs all external access.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automationWrapper);

        return super.getCapability(capability, face);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> cap, @Nullable EnumFacing face) {
        // The capability is reported on every side even when the type disallows automation; the
        // wrapper then shows empty slots and refuses transfers.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return true;
        return super.hasCapability(cap, face);
    }

    // Exposes the inventory to automation only when the generator type allows it
    private final IItemHandler automationWrapper = new IItemHandler() {
        @Override
        public int getSlots() {
            // The slot count is passed through even with automation off, so callers still see 84
            // slots, all of them empty.
            return inventory.getSlots();
        }

        @Nonnull
        @Override
        public ItemStack getStackInSlot(int slot) {
            return getType().isAutomationEnabled() ? inventory.getStackInSlot(slot) : ItemStack.field_190927_a;
        }

        @Nonnull
        @Override
        public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
            // Returning the offered stack unchanged tells the caller that nothing was inserted.
            return getType().isAutomationEnabled() ? inventory.insertItem(slot, stack, simulate) : stack;
        }

        @Nonnull
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // An empty stack tells the caller that nothing was extracted, and the inventory is
            // left as it is.
            return getType().isAutomationEnabled() ? inventory.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
        }

        @Override
        public int getSlotLimit(int slot) {
            return inventory.getSlotLimit(slot);
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Reports no stack as valid for any slot, whatever the type.
            return false;
        }
    };
}
