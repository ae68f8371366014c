// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.runtime;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.gui.recipes.RecipesGui;
import mezz.jei.recipes.RecipeRegistry;
import mezz.jei.startup.ModRegistry;

public class JeiRuntime implements IJeiRuntime {
    private final RecipeRegistry recipeRegistry;
    private final RecipesGui recipesGui;
    private final ModRegistry modRegistry;

    public JeiRuntime(RecipeRegistry recipeRegistry, ModRegistry modRegistry) {
        this.recipeRegistry = recipeRegistry;
        this.modRegistry = modRegistry;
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

    /** What the plugins registered besides categories and recipes (gui handlers, click areas, recipe handlers). */
    public ModRegistry getModRegistry() {
        return modRegistry;
    }
}
