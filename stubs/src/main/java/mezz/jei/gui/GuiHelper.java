// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.gui.elements.DrawableBlank;
import mezz.jei.gui.elements.DrawableIngredient;
import mezz.jei.gui.elements.DrawableNineSliceTexture;
import mezz.jei.gui.elements.DrawableResource;
import net.minecraft.util.ResourceLocation;

public class GuiHelper implements IGuiHelper {
    private static final ResourceLocation BUTTONS = new ResourceLocation("jei", "textures/gui/gui_vanilla.png");
    /** Button backgrounds by button state: 0 disabled, 1 normal, 2 hovered. */
    private final DrawableNineSliceTexture[] buttons = {
            new DrawableNineSliceTexture(BUTTONS, 0, 56, 200, 20),
            new DrawableNineSliceTexture(BUTTONS, 0, 76, 200, 20),
            new DrawableNineSliceTexture(BUTTONS, 0, 96, 200, 20)
    };

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        // The texture location, u and v are dropped here, so nothing gets drawn, whereas JEI draws
        // that region of the texture.
        return new DrawableResource(resourceLocation, u, v, width, height);
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new DrawableBlank(width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) {
        // The ingredient is ignored here, whereas JEI renders it.
        return new DrawableIngredient<>(ingredient);
    }

    public DrawableNineSliceTexture getButtonForState(int state) {
        return buttons[Math.max(0, Math.min(2, state))];
    }
}
