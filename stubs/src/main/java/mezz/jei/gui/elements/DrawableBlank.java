// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.elements;

import mezz.jei.api.gui.IDrawableStatic;
import net.minecraft.client.Minecraft;

/** A drawable that only has a size; drawing does nothing here. */
public class DrawableBlank implements IDrawableStatic {
    private final int width;
    private final int height;

    public DrawableBlank(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Minecraft minecraft, int xOffset, int yOffset) {
    }
}
