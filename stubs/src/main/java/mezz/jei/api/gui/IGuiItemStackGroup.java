// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.gui;

import java.util.List;
import javax.annotation.Nullable;
import mezz.jei.api.ingredients.IIngredientRenderer;
import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void init(int slotIndex, boolean input, IIngredientRenderer<ItemStack> ingredientRenderer, int xPosition, int yPosition, int width, int height, int xPadding, int yPadding);

    void set(int slotIndex, @Nullable List<ItemStack> ingredients);

    void set(int slotIndex, @Nullable ItemStack ingredient);
}
