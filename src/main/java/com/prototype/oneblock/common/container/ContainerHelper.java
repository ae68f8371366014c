package com.prototype.oneblock.common.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * Base of the mod's containers. The player inventory is added after the machine slots: the 27
 * main slots (inventory 9 to 35) first, then the 9 hotbar slots (inventory 0 to 8).
 */
public abstract class ContainerHelper extends Container {

    protected void addInventoryPlayer(EntityPlayer player, int x, int dx, int y, int dy, int hotbarX, int hotbarDx, int hotbarY) {
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(player.field_71071_by, column + row * 9 + 9, x + column * dx, y + row * dy));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.func_75146_a(new Slot(player.field_71071_by, column, hotbarX + column * hotbarDx, hotbarY));
        }
    }
}
