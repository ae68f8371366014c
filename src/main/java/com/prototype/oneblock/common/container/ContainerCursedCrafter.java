/*
 * Ties a cursed crafter tile to a GUI and mirrors its craft progress and energy to the client. The
 * tile's two inputs, its augment slot and its output come first, followed by the player inventory.
 * A button click asks the tile to start a craft under the player's name. Each tick on the server,
 * the tile's values are compared with the cached fields and only changes are sent. On the client,
 * the same fields are rebuilt from the received ids and exposed through the getters.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.TileCursedCrafter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerCursedCrafter extends ContainerHelper {

    /**
     * On the server these fields hold the last values sent, so unchanged values are not resent; on
     * the client they hold the values received.
     */
    private TileCursedCrafter tile;
    private int craftProgress;
    private double energy;

    public ContainerCursedCrafter(EntityPlayer player, TileCursedCrafter tile) {
        this.tile = tile;

        // Slot indices follow insertion order: the inputs are 0 and 1, the augment is 2 and the
        // output is 3. The shift-click ranges depend on this order.
        func_75146_a(new SlotItemHandler(tile.getInputs(), 0, 60, 32));

        func_75146_a(new SlotItemHandler(tile.getInputs(), 1, 96, 32));

        func_75146_a(new SlotItemHandler(tile.getAugment(), 0, 78, 76));

        func_75146_a(new SlotItemHandler(tile.getOutput(), 0, 78, 114));

        // Player inventory slots follow from index 4 onward.
        addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);
    }

    /**
     * Every button id starts a craft attempt; idx is ignored and the player's name is handed to
     * the tile.
     */
    @Override
    public boolean func_75140_a(EntityPlayer player, int idx) {
        tile.tryStartCraft(player.func_70005_c_());
        return true;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack stack = ItemStack.field_190927_a;
        Slot slot       = this.func_75139_a(index);
        if (!slot.func_75216_d()) return stack;

        ItemStack item = slot.func_75211_c();
        stack          = item.func_77946_l();

        // Player slots (index above 3) merge into slots 0–2 only, so shift-click never fills the
        // output slot; machine slots merge into 4–39.
        if (index > 3) {
            if (!this.func_75135_a(item, 0, 3, false)) return ItemStack.field_190927_a;
        } else if (!this.func_75135_a(item, 4, 40, false)) return ItemStack.field_190927_a;

        // A slot emptied by the move is cleared; otherwise it is marked changed so the new count
        // is synced.
        if (item.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();

        return stack;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The GUI closes if the player is dead, the tile is no longer the one at its position, or
        // the player is over 8 blocks (squared distance 64) from the block centre.
        if (!player.func_70089_S()) return false;
        BlockPos pos = tile.func_174877_v();
        if (tile.func_145831_w().func_175625_s(pos) != tile) return false;
        return player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Only the server sends; on the client these fields keep what was received.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) return;
        if (tile.getCraftProgress() != craftProgress) {
            craftProgress = tile.getCraftProgress();
            // Progress goes out under two ids, 0 and 1, which the receiver joins back with readLow
            // and readHigh.
            MagicOfContainters.sendWideField(this, 0, 1, craftProgress);
        }

        if (tile.getEnergy() != energy) {
            energy = tile.getEnergy();
            // Energy is sent as the raw bits of the double, starting at id 2; the receiver treats
            // ids 2–5 as the four parts of that long.
            MagicOfContainters.sendLongField(this, 2, Double.doubleToRawLongBits(energy));
        }
    }

    @Override
    public void func_75137_b(int id, int data) {
        super.func_75137_b(id, data);

        // Each id from 2 to 5 rewrites part (id - 2) of the current energy bits, so the double is
        // rebuilt one part at a time.
        if (id >= 2 && id < 6) {
            long encodedEnergy = Double.doubleToRawLongBits(energy);
            encodedEnergy      = MagicOfContainters.readLong(encodedEnergy, data, id - 2);
            energy             = Double.longBitsToDouble(encodedEnergy);
        } else switch (id) {
            case 0:
                craftProgress = MagicOfContainters.readLow(craftProgress, data);
                break;

            case 1:
                craftProgress = MagicOfContainters.readHigh(craftProgress, data);
                break;
        }
    }

    public int getCraftProgress() {
        return craftProgress;
    }

    public double getEnergy() {
        return energy;
    }

}
