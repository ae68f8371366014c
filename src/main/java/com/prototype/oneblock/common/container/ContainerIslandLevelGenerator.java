/*
 * Ties an island level generator tile's 27-slot inventory to a GUI and mirrors its progress and
 * maximum progress to the client. The tile's slots are laid out in three rows of nine, followed by
 * the player inventory. On the server, progress goes to each listener when it changes, and also
 * when a listener is first added. On the client, received values are written directly into the
 * client's tile rather than kept in this container.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public final class ContainerIslandLevelGenerator extends ContainerHelper {

    private final TileEntityIslandLevelGenerator tile;

    /**
     * These fields hold the last progress and maximum progress sent, and are compared with the
     * tile each tick.
     */
    private int progress;
    private int maxProgress;

    public ContainerIslandLevelGenerator(EntityPlayer player, TileEntityIslandLevelGenerator tile) {
        this.tile      = tile;
        IItemHandler itemHandler = tile.getInventory();

        // Slot k + j*9 sits at (8 + 18k, 18 + 18j). For example, j=1 and k=2 give slot 11 at (44,
        // 36).
        for (int j = 0; j < 3; j++)
            for (int k = 0; k < 9; k++)
                this.func_75146_a(
                        new SlotItemHandler(itemHandler, k + j * 9, 8 + k * 18, 18 + j * 18));

        // Player inventory slots start at index 27.
        this.addInventoryPlayer(player, 8, 18, 89, 18, 8, 18, 147);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Every listener is told about a change before the cache is updated, so each one gets the
        // same value. With no listeners the cache is left untouched.
        if (!this.field_75149_d.isEmpty()) {
            for (IContainerListener listener : this.field_75149_d) {
                if (this.progress != this.tile.getProgress())
                    listener.func_71112_a(this, 1, this.tile.getProgress());
                if (this.maxProgress != this.tile.getMaxProgress())
                    listener.func_71112_a(this, 2, this.tile.getMaxProgress());
            }

            this.progress    = this.tile.getProgress();
            this.maxProgress = this.tile.getMaxProgress();
        }
    }

    @Override
    public void func_75132_a(IContainerListener listener) {
        // A newly added listener gets both values at once instead of waiting for the next change.
        super.func_75132_a(listener);
        listener.func_71112_a(this, 1, this.tile.getProgress());
        listener.func_71112_a(this, 2, this.tile.getMaxProgress());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Values go into the client's tile rather than this container's fields; ids other than 1
        // and 2 are ignored.
        switch (id) {
            case 1:
                this.tile.setProgress(data);
                break;
            case 2:
                this.tile.setClientMaxProgress(data);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The GUI closes if the player is dead, the tile was replaced at its position, or the
        // player is beyond 8 blocks (squared distance 64) from the block centre.
        if (!player.func_70089_S()) return false;
        BlockPos pos = this.tile.func_174877_v();
        if (this.tile.func_145831_w().func_175625_s(pos) != this.tile) return false;
        return player.func_70092_e(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o() + 0.5,
                pos.func_177952_p() + 0.5) <= 64;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack stack = ItemStack.field_190927_a;
        Slot slot       = this.func_75139_a(index);
        if (!slot.func_75216_d()) return stack;

        ItemStack item = slot.func_75211_c();
        stack          = item.func_77946_l();

        // Generator slots (below 27) merge into the player inventory from the end; player slots
        // merge into slots 0–26.
        if (index < 27) {
            if (!this.func_75135_a(item, 27, this.field_75151_b.size(), true))
                return ItemStack.field_190927_a;
        } else {
            if (!this.func_75135_a(item, 0, 27, false)) return ItemStack.field_190927_a;
        }
        if (item.func_190926_b())
            slot.func_75215_d(ItemStack.field_190927_a);
        else
            slot.func_75218_e();

        return stack;
    }

}
