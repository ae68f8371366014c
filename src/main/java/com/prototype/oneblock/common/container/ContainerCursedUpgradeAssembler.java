/*
 * Ties a cursed upgrade assembler tile to a GUI and keeps its energy, progress and crafting flag
 * in step on the client. Four catalyst slots, two consumable slots and an output come before the
 * player inventory. A button click starts a craft under the player's name. Each tick on the
 * server, the tile's values are checked against the cached fields and only changes are sent. On
 * the client, those fields are refilled from the ids and read through the getters.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerCursedUpgradeAssembler extends ContainerHelper {

    private final TileCursedUpgradeAssembler tile;

    public ContainerCursedUpgradeAssembler(EntityPlayer player, TileCursedUpgradeAssembler tile) {
        this.tile = tile;

        // Catalysts take slots 0–3, the two consumables take 4 and 5, and the output takes 6;
        // player slots start at 7.
        func_75146_a(new SlotItemHandler(tile.getInputCatalysts(), 0, 47, 49));

        func_75146_a(new SlotItemHandler(tile.getInputCatalysts(), 1, 47, 67));

        func_75146_a(new SlotItemHandler(tile.getInputCatalysts(), 2, 47, 85));

        func_75146_a(new SlotItemHandler(tile.getInputCatalysts(), 3, 47, 103));

        func_75146_a(new SlotItemHandler(tile.getInputFirstConsumable(), 0, 101, 67));

        func_75146_a(new SlotItemHandler(tile.getInputSecondConsumable(), 0, 101, 85));

        func_75146_a(new SlotItemHandler(tile.getOutput(), 0, 179, 76));

        addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);
        if (!slot.func_75216_d()) return ItemStack.field_190927_a;
        ItemStack item = slot.func_75211_c();
        ItemStack stack = item.func_77946_l();

        // Machine slots (below 7) merge into the player inventory, filling from the end. Player
        // slots merge into 0–5, so shift-click never puts anything into the output slot.
        if (index < 7) {
            if (!this.func_75135_a(item, 7, field_75151_b.size(), true)) return ItemStack.field_190927_a;
        } else if (!this.func_75135_a(item, 0, 6, false)) return ItemStack.field_190927_a;

        if(item.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        else slot.func_75218_e();

        return stack;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The GUI closes if the player is dead, the tile was replaced at its position, or the
        // player is more than 8 blocks (squared distance 64) from the block centre.
        if (!player.func_70089_S()) return false;
        BlockPos pos = tile.func_174877_v();
        if (tile.func_145831_w().func_175625_s(pos) != tile) return false;
        return player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64;
    }

    /**
     * On the server these fields hold the last values sent; on the client they hold the values
     * received.
     */
    private double energy;
    private int progress;
    private boolean isCrafting;

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Only the server compares and sends.
        if(FMLCommonHandler.instance().getEffectiveSide().isClient()) return;

        if(tile.getEnergy() != energy) {
            energy = tile.getEnergy();
            // Energy takes ids 0–3 for the four parts of the double's raw bits, which is why
            // progress uses id 4 and the flag id 5.
            MagicOfContainters.sendLongField(this, 0, Double.doubleToRawLongBits(energy));
        }

        if(tile.getProgress() != progress) {
            progress = tile.getProgress();
            MagicOfContainters.sendField(this, 4, progress);
        }

        if(tile.isCrafting() != isCrafting) {
            isCrafting = tile.isCrafting();
            // The flag is sent as 1 or 0 and read back as value == 1.
            MagicOfContainters.sendField(this, 5, isCrafting ? 1 : 0);
        }
    }

    @Override
    public void func_75137_b(int id, int value) {
        // Each id from 0 to 3 replaces one part of the current energy bits before they are turned
        // back into a double.
        if(id >= 0 && id < 4) {
            long encodedEnergy = Double.doubleToRawLongBits(energy);
            encodedEnergy = MagicOfContainters.readLong(encodedEnergy, value, id);
            energy = Double.longBitsToDouble(encodedEnergy);
        }

        if(id == 4) progress = value;
        if(id == 5) isCrafting = value == 1;
    }

    public double getEnergy() {
        return energy;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCrafting() {
        return isCrafting;
    }

    @Override
    public boolean func_75140_a(EntityPlayer player, int button) {
        // Every button id starts the craft; the id is ignored and the player's name is passed on.
        tile.startCraft(player.func_70005_c_());
        return true;
    }

}
