/*
 * Provides a button that opens a JEI recipe category through a consumer held in a static field,
 * and draws the button with JEI's button textures. openCategory has to be set before a button is
 * clicked, because the click handler calls it directly; isAvailable only reports whether it has
 * been set.
 */
package com.prototype.oneblock.side.client;

import java.util.function.Consumer;

import mezz.jei.Internal;
import mezz.jei.gui.GuiHelper;
import mezz.jei.gui.elements.DrawableNineSliceTexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;

public class GuiJeiHandler {
    public static Consumer<String> openCategory = null;

    public static boolean isAvailable() {
        return openCategory != null;
    }

    public static class JeiCategoryButton extends GuiButton {
        private final String categoryId;

        public JeiCategoryButton(String categoryId, int x, int y, String buttonText) {
            // The id is fixed at -1 for every such button.
            super(-1, x, y, buttonText);
            this.categoryId = categoryId;
        }

        public JeiCategoryButton(String categoryId, int x, int y, int widthIn, int heightIn, String buttonText) {
            super(-1, x, y, widthIn, heightIn, buttonText);
            this.categoryId = categoryId;
        }

        @Override
        public void func_146118_a(int mouseX, int mouseY) {
            // Hands the stored category id to the consumer in openCategory.
            openCategory.accept(categoryId);
        }

        @Override
        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
            if (this.field_146125_m)
            {
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                // Half-open hit test: a mouse coordinate equal to the start field counts as
                // inside, while one equal to the start plus the size does not.
                this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                int buttonState = this.func_146114_a(this.field_146123_n);
                GlStateManager.func_179147_l();
                // These blend factors give source-alpha blending for colour and keep the source
                // alpha for the alpha channel.
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                GuiHelper guiHelper = Internal.getHelpers().getGuiHelper();
                // The nine-slice texture for the state returned by func_146114_a is stretched over
                // the whole button rectangle.
                DrawableNineSliceTexture texture = guiHelper.getButtonForState(buttonState);
                texture.draw(mc, this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g);
                this.func_146119_b(mc, mouseX, mouseY);
                // The text colour starts at the first value, switches to the second when
                // field_146124_l is false, and switches to the third when the hover flag computed
                // above is set.
                int color = 14737632;
                if (!this.field_146124_l)
                {
                    color = 10526880;
                }
                else if (this.field_146123_n)
                {
                    color = 16777120;
                }
                // Sets the top byte so the packed colour has full alpha.
                color |= 0xff000000;
                // Text is centred at half the width; with a height of 20 the y offset is (20 - 4)
                // / 2 = 8.
                this.func_73732_a(mc.field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 4) / 2, color);
            }
        }
    }
}
