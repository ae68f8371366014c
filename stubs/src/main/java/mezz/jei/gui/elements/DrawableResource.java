// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.elements;

import net.minecraft.util.ResourceLocation;

/** A part (u, v, width, height) of a texture. */
public class DrawableResource extends DrawableBlank {
    public DrawableResource(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        super(width, height);
    }
}
