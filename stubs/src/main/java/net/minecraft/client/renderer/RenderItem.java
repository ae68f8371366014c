// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Items are not drawn; the count overlay text goes through the font. */
public class RenderItem {
    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {}

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
        if (!stack.func_190926_b() && (stack.func_190916_E() != 1 || text != null)) {
            String s = text == null ? String.valueOf(stack.func_190916_E()) : text;
            font.func_175063_a(s, (float) (x + 19 - 2 - font.func_78256_a(s)), (float) (y + 6 + 3), 16777215);
        }
    }
}
