// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.plugins.vanilla.ingredients.item;

import javax.annotation.Nullable;
import mezz.jei.api.ingredients.IIngredientRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

/** Draws an item stack in a slot; drawing does nothing here. */
public class ItemStackRenderer implements IIngredientRenderer<ItemStack> {
    @Override
    public void render(Minecraft minecraft, int xPosition, int yPosition, @Nullable ItemStack ingredient) {
    }
}
