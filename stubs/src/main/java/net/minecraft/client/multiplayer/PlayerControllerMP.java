// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/**
 * Sends GUI actions straight to the server-side container in this one JVM: serverContainer/serverPlayer
 * when a test sets them, else the client player and its open container.
 */
public class PlayerControllerMP {
    private final Minecraft mc;
    public Container serverContainer;
    public EntityPlayer serverPlayer;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    public void func_78756_a(int windowId, int button) {
        EntityPlayer player = player();
        Container target = target(player);
        target.func_75140_a(player, button);
        target.func_75142_b();
    }

    public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer clicker) {
        EntityPlayer player = serverPlayer != null ? serverPlayer : clicker;
        Container target = target(player);
        ItemStack result = target.func_184996_a(slotId, mouseButton, type, player);
        target.func_75142_b();
        return result;
    }

    private EntityPlayer player() {
        return serverPlayer != null ? serverPlayer : mc.field_71439_g;
    }

    private Container target(EntityPlayer player) {
        return serverContainer != null ? serverContainer : player.field_71070_bA;
    }
}
