// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.ingredients;

import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class;
}
