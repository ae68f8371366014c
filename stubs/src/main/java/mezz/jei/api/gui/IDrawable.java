// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable {
    int getWidth();

    int getHeight();

    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
