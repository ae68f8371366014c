// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
    private static int windowId;

    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            return;
        }
        if (!world.field_72995_K) {
            if (!(player instanceof EntityPlayerMP)) {
                return;
            }
            Object element = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
            if (element instanceof Container) {
                Container container = (Container) element;
                // The counter is shared by all players; Forge takes the next window id from the
                // player, closes the open container and tells the client to open the GUI.
                synchronized (FMLNetworkHandler.class) {
                    windowId = windowId % 100 + 1;
                    container.field_75152_c = windowId;
                }
                player.field_71070_bA = container;
                container.func_75132_a((EntityPlayerMP) player);
            }
        } else {
            Object element = handler.getClientGuiElement(modGuiId, player, world, x, y, z);
            Minecraft.func_71410_x().func_147108_a((GuiScreen) element);
        }
    }
}
