/*
 * Exposes the Hinekora Lock tile's item handlers as container slots and passes button presses and
 * shift-clicks on to the tile. Slots are added in a fixed order, so indices 0 to 5 map to the
 * inputs, augment and candidates, and the player inventory follows from 6. On the server, each
 * change check compares the tile's craft progress and energy with the last values sent and sends
 * only what changed. The client rebuilds those values in func_75137_b and exposes them through the
 * getters.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.TileHinekoraLock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Container for the Hinekora Lock.
 *
 * Slot index layout:
 *   0,1 = input slots
 *   2   = augment slot
 *   3,4,5 = candidate slots (shift-click is blocked while awaiting a choice)
 *   6.. = player inventory
 *
 * Buttons: 0 = start,  1/2/3 = pick candidate 0/1/2.
 */
public class ContainerHinekoraLock extends ContainerHelper {

    /** First candidate slot id. */
    public static final int CANDIDATE_SLOT_START = 3;

    /**
     * Exclusive end of the machine slots (6). The player's 36 inventory slots, added after them,
     * take indices 6 to 41, so PLAYER_INV_END is 42.
     */
    private static final int MACHINE_SLOT_END = CANDIDATE_SLOT_START + 3; // excl.
    private static final int PLAYER_INV_END = MACHINE_SLOT_END + 36;

    /** Enlarged candidate slot. */
    private static class CandidateSlot extends SlotItemHandler implements EnlargedSlot {
        public CandidateSlot(IItemHandler handler, int id, int x, int y) {
            super(handler, id, x, y);
        }

        /**
         * Taking is allowed only while at most one candidate slot is filled.
         */
        @Override
        public boolean func_82869_a(net.minecraft.entity.player.EntityPlayer player) {
            // Counts across the whole candidate handler. With three candidates shown, 3 > 1 and
            // nothing can be taken; once at most one remains, it can be.
            return ContainerHinekoraLock.filledCandidates(getItemHandler()) <= 1;
        }

        @Override
        public double getEnlargementFactor() {
            return 1.5D;
        }
    }

    /**
     * Counts the non-empty stacks over every slot of the given handler; a handler with no slots
     * gives 0.
     */
    private static int filledCandidates(net.minecraftforge.items.IItemHandler handler) {
        int n = 0;

        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.getStackInSlot(i).func_190926_b()) {
                n++;
            }
        }

        return n;
    }

    private final TileHinekoraLock tile;

    /**
     * On the server this field and energy hold the last values sent, so only changes go out; on
     * the client they hold the values received.
     */
    private int craftProgress;

    private double energy;

    public ContainerHinekoraLock(EntityPlayer player, TileHinekoraLock tile) {
        this.tile = tile;

        // Two inputs, the augment slot, and the three candidate slots.
        func_75146_a(new SlotItemHandler(tile.getInputs(), 0, 60, 32));
        func_75146_a(new SlotItemHandler(tile.getInputs(), 1, 96, 32));
        func_75146_a(new SlotItemHandler(tile.getAugment(), 0, 78, 76));
        func_75146_a(new CandidateSlot(tile.getCandidates(), 0, 44, 110));
        func_75146_a(new CandidateSlot(tile.getCandidates(), 1, 74, 110));
        func_75146_a(new CandidateSlot(tile.getCandidates(), 2, 104, 110));

        addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);
    }

    /**
     * Button IDs:
     *   0     = start crafting
     *   1/2/3 = select candidate 0/1/2
     */
    @Override
    public boolean func_75140_a(EntityPlayer player, int id) {
        if (id == 0) {
            tile.tryStartCraft(player.func_70005_c_());
        }
        else {
            // Any id other than 0 becomes a candidate index one lower, so button 3 selects
            // candidate 2; no range check is made here.
            tile.trySelect(id - 1, player.func_70005_c_());
        }

        return true;
    }

    /**
     * Shift-click. Candidate slots cannot be shift-clicked while the tile
     * is awaiting a choice.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);

        if (slot == null || !slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        boolean candidate = index >= CANDIDATE_SLOT_START && index < MACHINE_SLOT_END;

        // While the tile awaits a choice, shift-clicking a candidate slot returns an empty stack,
        // so nothing moves.
        if (candidate && tile.isAwaitingChoice()) {
            return ItemStack.field_190927_a;
        }

        ItemStack original = slot.func_75211_c();
        ItemStack copy = original.func_77946_l();

        // Machine -> player inventory, player inventory -> input/augment slots.
        if (index < MACHINE_SLOT_END) {
            // Machine slots empty into the player range 6 to 41. A player stack goes only to slots
            // 0 to 2, because end index 3 is exclusive and so leaves out the candidates. If
            // nothing merges, the empty return ends the shift-click.
            if (!func_75135_a(original, MACHINE_SLOT_END, PLAYER_INV_END, false)) {
                return ItemStack.field_190927_a;
            }
        }
        else if (!func_75135_a(original, 0, CANDIDATE_SLOT_START, false)) {
            return ItemStack.field_190927_a;
        }

        // The merge shrinks the original in place. A fully moved stack is cleared from its slot,
        // while a partial move only marks the slot changed; the copy taken before the merge is
        // what gets returned.
        if (original.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        }
        else {
            slot.func_75218_e();
        }

        return copy;
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        if (!playerIn.func_70089_S()) {
            return false;
        }

        BlockPos pos = tile.func_174877_v();

        // Closes the container once the block at the tile's position no longer holds this same
        // tile instance.
        if (tile.func_145831_w().func_175625_s(pos) != tile) {
            return false;
        }

        // The 64.0 bound applies to a squared distance from the block centre, which is a reach of
        // 8 blocks.
        return playerIn.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <=
               64.0D;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // Only the server side sends updates; the client's copy is filled in by func_75137_b.
        if (net.minecraftforge.fml.common.FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            return;
        }

        if (tile.getCraftProgress() != craftProgress) {
            craftProgress = tile.getCraftProgress();
            MagicOfContainters.sendWideField(this, 0, 1, craftProgress);
        }

        if (tile.getEnergy() != energy) {
            energy = tile.getEnergy();
            // Energy is sent as its raw 64-bit pattern, so the client rebuilds the exact double
            // and not a rounded one.
            MagicOfContainters.sendLongField(this, 2, Double.doubleToRawLongBits(energy));
        }
    }

    @Override
    public void func_75137_b(int id, int data) {
        super.func_75137_b(id, data);

        // Ids 0 and 1 update the two progress halves. Ids of 6 and above also reach the switch but
        // match no case, so they are ignored after the super call.
        if (id < 2 || id >= 6) {
            // Progress halves (ids 0, 1).
            switch (id) {
                case 0:
                    craftProgress = MagicOfContainters.readLow(craftProgress, data);
                    break;
                case 1:
                    craftProgress = MagicOfContainters.readHigh(craftProgress, data);
                    break;
            }

            return;
        }

        // Energy double parts (ids 2..5).
        long v = MagicOfContainters.readLong(Double.doubleToRawLongBits(energy), data, id - 2);
        energy = Double.longBitsToDouble(v);
    }

    public Slot getCandidateSlot(int i) {
        // i runs from 0 to 2, mapping to container slots 3 to 5.
        return func_75139_a(CANDIDATE_SLOT_START + i);
    }

    public int getCraftProgress() {
        return craftProgress;
    }

    public double getEnergy() {
        return energy;
    }

}
