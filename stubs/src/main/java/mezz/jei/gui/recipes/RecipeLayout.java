// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.recipes;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.gui.ingredients.GuiItemStackGroup;
import mezz.jei.ingredients.Ingredients;

/** One recipe laid out by its category. */
public class RecipeLayout implements IRecipeLayout {
    private final GuiItemStackGroup itemStacks = new GuiItemStackGroup();

    /** Lays out a recipe the way JEI does: the wrapper fills the ingredients, then the category sets up the slots. */
    public static <T extends IRecipeWrapper> RecipeLayout create(IRecipeCategory<T> category, T recipeWrapper) {
        RecipeLayout layout = new RecipeLayout();
        Ingredients ingredients = new Ingredients();
        recipeWrapper.getIngredients(ingredients);
        category.setRecipe(layout, recipeWrapper, ingredients);
        return layout;
    }

    @Override
    public GuiItemStackGroup getItemStacks() {
        return itemStacks;
    }
}
