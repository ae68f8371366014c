// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.runtime;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.gui.recipes.RecipesGui;
import mezz.jei.recipes.RecipeRegistry;
import mezz.jei.startup.ModRegistry;

/**
 * Unlike JEI's runtime, holds no ingredient filter or list overlay.
 */
public class JeiRuntime implements IJeiRuntime {
    private final RecipeRegistry recipeRegistry;
    private final RecipesGui recipesGui;

    public JeiRuntime(RecipeRegistry recipeRegistry, ModRegistry modRegistry) {
        this.recipeRegistry = recipeRegistry;
        this.recipesGui = new RecipesGui(recipeRegistry);
    }

    @Override
    public RecipeRegistry getRecipeRegistry() {
        return recipeRegistry;
    }

    @Override
    public RecipesGui getRecipesGui() {
        return recipesGui;
    }
}
