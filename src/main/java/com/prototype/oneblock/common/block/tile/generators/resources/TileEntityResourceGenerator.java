/*
 * Resource generator tile with a 27-slot inventory whose automated access is gated by a time
 * value. Each tick goes to OneBlockMod.generatorLogic, and maximum progress comes from the type
 * that getType returns, which subclasses override. automatableUntil switches the tile between two
 * waits registered with OneBlockMod.proxy. At -1 it waits for its owner to join; once notified, it
 * stores the given time and waits for that time to pass, then returns to -1 and waits for the
 * owner again. The item capability goes through a wrapper that only passes calls on while that
 * value is positive.
 */
package com.prototype.oneblock.common.block.tile.generators.resources;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.enums.EnumResourceGenerator;
import com.prototype.oneblock.common.interfaces.ResourceGenerator;
import com.prototype.oneblock.common.proxy.INotifyInterface;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityResourceGenerator extends TileEntity implements ITickable, ResourceGenerator, INotifyInterface {

    private final ItemStackHandler inventory = new ItemStackHandler(27);
    private BlockPos islandCorePos;
    private int progress;
    /**
     * -1 means automation is off. A positive value is the end time, which onLoad compares with
     * System.currentTimeMillis.
     */
    private long automatableUntil = -1;
    private UUID ownerUUID;

    @SideOnly(Side.CLIENT)
    private int clientMaxProgress;

    @Override
    public void func_73660_a() {
        OneBlockMod.generatorLogic.update(this);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMaxProgress() {
        return getType().getMaxProgress();
    }

    @Override
    public EnumResourceGenerator getType() {
        return EnumResourceGenerator.RESOURCE_GENERATOR;
    }

    public void setIslandCorePos(BlockPos pos) {
        this.islandCorePos = pos;
    }

    public BlockPos getIslandCorePos() {
        return this.islandCorePos;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.func_74764_b("inventory")) {
            inventory.deserializeNBT(compound.func_74775_l("inventory"));
        }
        // With no owner entry the owner becomes null rather than keeping an earlier value.
        ownerUUID = compound.func_186855_b("ownerUUID") ? compound.func_186857_a("ownerUUID") : null;
        automatableUntil = compound.func_74763_f("automatableUntil");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74782_a("inventory", inventory.serializeNBT());
        // The owner is written only when set, which matches the null case on load.
        if (ownerUUID != null)
            compound.func_186854_a("ownerUUID", ownerUUID);
        compound.func_74772_a("automatableUntil", automatableUntil);
        return super.func_189515_b(compound);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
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
    public void onLoad() {
        super.onLoad();
        // A window that ended while the tile was unloaded is dropped. For example, a stored 1000
        // with a current time of 5000 becomes -1.
        if (automatableUntil > 0 && automatableUntil < System.currentTimeMillis()) {
            automatableUntil = -1;
        }
        // Non-positive values wait for the owner to join, while a window still open waits for its
        // end time instead.
        if (automatableUntil <= 0) {
            OneBlockMod.proxy.notifyOnPlayerJoin(ownerUUID, this);
        } else {
            OneBlockMod.proxy.notifyOnTimePass(automatableUntil, this);
        }
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Unregisters through removeFromNotifyList so the proxy stops calling back into the
        // unloaded tile.
        OneBlockMod.proxy.removeFromNotifyList(this);
    }

    @Override
    public void notifyOnPlayerJoin(long time) {
        // The old time registration is removed first so the tile never waits on two end times at
        // once.
        OneBlockMod.proxy.removeFromTimeNotifyList(this);
        automatableUntil = time;
        OneBlockMod.proxy.notifyOnTimePass(automatableUntil, this);
    }

    @Override
    public void notifyOnTimePass() {
        // Ends the window: resets to -1 and goes back to waiting for the owner's next join.
        OneBlockMod.proxy.removeFromNotifyList(this);
        automatableUntil = -1;
        OneBlockMod.proxy.notifyOnPlayerJoin(ownerUUID, this);
    }

    public void setOwnerUUID(UUID ownerUUID) {
        // Drops the existing registration before the owner changes, so waits tied to the previous
        // owner stop.
        OneBlockMod.proxy.removeFromNotifyList(this);
        this.ownerUUID = ownerUUID;
        OneBlockMod.proxy.notifyOnPlayerJoin(ownerUUID, this);
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    private boolean canBeAutomated() {
        return automatableUntil > 0;
    }

    // ======== Automation Wrapper ========
    private final IItemHandler automationWrapper = new IItemHandler() {
        @Override
        public int getSlots() {
            return inventory.getSlots();
        }
        @Nonnull
        @Override
        public ItemStack getStackInSlot(int slot) {
            // canBeAutomated is checked on every call. When it is false, reads and extractions see
            // an empty stack.
            return canBeAutomated() ? inventory.getStackInSlot(slot) : ItemStack.field_190927_a;
        }
        @Nonnull
        @Override
        public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
            // Returning the input stack unchanged tells the caller that nothing was inserted.
            return canBeAutomated() ? inventory.insertItem(slot, stack, simulate) : stack;
        }
        @Nonnull
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return canBeAutomated() ? inventory.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
        }
        @Override
        public int getSlotLimit(int slot) {
            // Fixed at 64, whatever limit the inner handler has.
            return 64;
        }
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return false;
        }
    };

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> cap, @Nullable EnumFacing face) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Every face gets the same gated wrapper. getInventory is what returns the ungated
            // handler.
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automationWrapper);
        }
        return super.getCapability(cap, face);
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> cap, @Nullable EnumFacing face) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Reports the item capability on every face, including a null face.
            return true;
        }
        return super.hasCapability(cap, face);
    }

}
