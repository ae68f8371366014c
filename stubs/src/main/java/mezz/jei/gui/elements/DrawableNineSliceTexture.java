// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** A texture part stretched to any size keeping its borders; drawing does nothing here. */
public class DrawableNineSliceTexture {
    public DrawableNineSliceTexture(ResourceLocation resourceLocation, int u, int v, int width, int height) {
    }

    public void draw(Minecraft minecraft, int xOffset, int yOffset, int width, int height) {
    }
}
