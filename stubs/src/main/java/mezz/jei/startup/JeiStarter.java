// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import mezz.jei.Internal;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.recipes.RecipeRegistry;
import mezz.jei.runtime.JeiRuntime;

/** Starts JEI over the given plugins: categories, then recipes, then the runtime. */
public final class JeiStarter {
    /**
     * Unlike JEI, subtype and ingredient registration are never called on plugins; each plugin
     * runs categories, register, then onRuntimeAvailable.
     */
    private static JeiRuntime runtime;

    public static JeiRuntime start(List<IModPlugin> plugins) {
        JeiHelpers helpers = new JeiHelpers();
        Internal.setHelpers(helpers);

        List<IRecipeCategory> categories = new ArrayList<>();
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory... recipeCategories) {
                categories.addAll(Arrays.asList(recipeCategories));
            }

            @Override
            public JeiHelpers getJeiHelpers() {
                return helpers;
            }
        };
        // A throwing plugin aborts the whole start, where JEI logs the error and drops that
        // plugin.
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(categoryRegistration);
        }

        ModRegistry modRegistry = new ModRegistry(helpers);
        for (IModPlugin plugin : plugins) {
            plugin.register(modRegistry);
        }

        RecipeRegistry recipeRegistry = new RecipeRegistry();
        for (IRecipeCategory category : categories) {
            recipeRegistry.addCategory(category);
        }
        for (Map.Entry<String, List<Object>> entry : modRegistry.recipes.entrySet()) {
            for (Object recipe : entry.getValue()) {
                IRecipeWrapper wrapper = modRegistry.wrap(recipe, entry.getKey());
                if (wrapper != null) {
                    recipeRegistry.addRecipe(wrapper, entry.getKey());
                }
            }
        }
        for (Map.Entry<String, List<Object>> entry : modRegistry.catalysts.entrySet()) {
            for (Object catalyst : entry.getValue()) {
                recipeRegistry.addCatalyst(catalyst, entry.getKey());
            }
        }

        runtime = new JeiRuntime(recipeRegistry, modRegistry);
        for (IModPlugin plugin : plugins) {
            plugin.onRuntimeAvailable(runtime);
        }
        return runtime;
    }

    /** The runtime of the last start (null before). */
    public static JeiRuntime runtime() {
        return runtime;
    }
}
