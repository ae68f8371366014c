// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Font stand-in: every char is 6 px wide (colour codes take none); every drawn string is kept in drawn. */
public class FontRenderer {
    public final List<String> drawn = new ArrayList<String>();
    private boolean unicodeFlag;

    /**
     * Every visible char counts 6 px, and a section sign hides itself and the next char, so "§aab"
     * is 12; the game uses per-glyph widths and adds for bold.
     */
    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, (float) x, (float) y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        drawn.add(text);
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    public String func_78269_a(String text, int width) {
        int end = 0;
        int used = 0;
        while (end < text.length()) {
            if (text.charAt(end) == '\u00a7' && end + 1 < text.length()) {
                end += 2;
                continue;
            }
            if (used + 6 > width) {
                break;
            }
            used += 6;
            end++;
        }
        return text.substring(0, end);
    }

    public boolean func_82883_a() {
        return unicodeFlag;
    }

    public void func_78264_a(boolean unicodeFlag) {
        this.unicodeFlag = unicodeFlag;
    }
}
