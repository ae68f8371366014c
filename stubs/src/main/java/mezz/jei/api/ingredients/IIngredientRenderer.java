// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.ingredients;

import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

public interface IIngredientRenderer<T> {
    void render(Minecraft minecraft, int xPosition, int yPosition, @Nullable T ingredient);

    default FontRenderer getFontRenderer(Minecraft minecraft, T ingredient) {
        return minecraft.field_71466_p;
    }
}
