/*
 * Listens for mouse input on screens. When the left button is pressed in JEI's recipe screen while
 * it shows a CategoryGeneratorChests with extra header keyboard focus, it calls blurSearch on that
 * category if the press lies outside its bar.
 */
package com.prototype.oneblock.side.client;

import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorChests;

import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.gui.recipes.RecipesGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class JeiClientEventHandler {
    @SubscribeEvent
    public void onMousePre(GuiScreenEvent.MouseInputEvent.Pre event) {
        // Only a left-button press gets past this check; releases and other buttons return early.
        if (Mouse.getEventButton() != 0 || !Mouse.getEventButtonState()) {
            return;
        }
        GuiScreen screen = event.getGui();
        if (!(screen instanceof RecipesGui)) {
            return;
        }
        RecipesGui gui = (RecipesGui) screen;
        IRecipeCategory<?> cat = gui.getSelectedRecipeCategory();
        if (!(cat instanceof CategoryGeneratorChests)) {
            return;
        }
        CategoryGeneratorChests chestCat = (CategoryGeneratorChests) cat;
        if (!chestCat.hasExtraHeaderKeyboardFocus()) {
            return;
        }
        Minecraft mc = screen.field_146297_k;
        if (mc == null) {
            return;
        }
        // Raw LWJGL coordinates are scaled to the screen's space, and y is flipped because LWJGL
        // counts from the bottom: with field_146295_m at 240 and field_71440_d at 480, an event y
        // of 100 gives 240 - 50 - 1 = 189.
        int mx = Mouse.getEventX() * screen.field_146294_l / mc.field_71443_c;
        int my = screen.field_146295_m - Mouse.getEventY() * screen.field_146295_m / mc.field_71440_d - 1;
        if (!chestCat.inBar(mx, my)) {
            chestCat.blurSearch();
        }
    }
}
