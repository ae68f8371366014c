// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Drawing helpers; shapes draw nothing (textured rectangles are kept in drawnRects), text goes through the font. */
public class Gui {
    protected float field_73735_i;
    /** Stand-in only: each func_73729_b call as {x, y, textureX, textureY, width, height}. */
    public final List<int[]> drawnRects = new ArrayList<int[]>();

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {}

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        drawnRects.add(new int[]{x, y, textureX, textureY, width, height});
    }

    public void func_175174_a(float x, float y, int textureX, int textureY, int width, int height) {}

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {}

    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {}

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, (float) (x - font.func_78256_a(text) / 2), (float) y, color);
    }
}
