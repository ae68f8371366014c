/*
 * Shows a resource generator's 27-slot inventory above the player inventory and keeps two progress
 * values in step with the client. On the server, func_75142_b sends progress as field 1 and
 * maxProgress as field 2 when they change; a newly added listener gets both at once through
 * func_75132_a. On the client, func_75137_b writes the received values straight into the tile.
 * Shift-moves go between the generator's slots 0–26 and the player slots.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public final class ContainerResourceGenerator extends ContainerHelper {

    private final TileEntityResourceGenerator tile;
    private int progress;
    private int maxProgress;

    public ContainerResourceGenerator(EntityPlayer player, TileEntityResourceGenerator tile) {
        this.tile = tile;

        IItemHandler itemHandler = tile.getInventory();
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 9; ++k) {
                // Three rows of nine slots, so the generator's slot indexes 0–26 match the
                // container's indexes 0–26.
                this.func_75146_a(new SlotItemHandler(itemHandler, k + j * 9, 8 + k * 18, 18 + j * 18));
            }
        }

        this.addInventoryPlayer(player, 8, 18, 89, 18, 8, 18, 147);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // With no listeners, the method returns before updating the cached values. Nothing is
        // lost, because a listener added later receives the full values from func_75132_a.
        if (field_75149_d.isEmpty()) {
            return;
        }
        for (IContainerListener listener : this.field_75149_d) {
            if (progress != tile.getProgress()) {
                listener.func_71112_a(this, 1, tile.getProgress());
            }
            if (maxProgress != tile.getMaxProgress()) {
                listener.func_71112_a(this, 2, tile.getMaxProgress());
            }
        }
        // The caches are updated after the loop, so every listener is compared against the same
        // previous values.
        progress = tile.getProgress();
        maxProgress = tile.getMaxProgress();
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        super.func_75132_a(listener);
        listener.func_71112_a(this, 1, tile.getProgress());
        listener.func_71112_a(this, 2, tile.getMaxProgress());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_75137_b(int id, int data) {
        switch (id) {
            case 1:
                tile.setProgress(data);
                break;
            case 2:
                tile.setClientMaxProgress(data);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {

        if (!player.func_70089_S()) {
            return false;
        }

        BlockPos pos = tile.func_174877_v();
        TileEntity currentTile = tile.func_145831_w().func_175625_s(pos);
        if (currentTile != tile) {
            return false;
        }

        // 64 is the squared distance, which is 8 blocks from the block centre.
        return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack stack = ItemStack.field_190927_a;
        Slot slot = this.func_75139_a(index);

        if (slot.func_75216_d()) {
            ItemStack item = slot.func_75211_c();
            stack = item.func_77946_l();

            // Stacks from the generator go to the player slots, filled from the end. Stacks from
            // the player side go into the generator's 27 slots.
            if (index < 27) {
                if (!this.func_75135_a(item, 27, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!this.func_75135_a(item, 0, 27, false)) {
                return ItemStack.field_190927_a;
            }

            if (item.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }

        return stack;
    }
}
