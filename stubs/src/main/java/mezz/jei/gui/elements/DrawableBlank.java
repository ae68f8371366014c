// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.elements;

import mezz.jei.api.gui.IDrawableStatic;

/** A drawable that only has a size; drawing does nothing here. */
public class DrawableBlank implements IDrawableStatic {
    private final int width;

    public DrawableBlank(int width, int height) {
        this.width = width;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
