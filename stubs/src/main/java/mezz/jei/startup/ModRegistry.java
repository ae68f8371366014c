// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import net.minecraft.client.gui.inventory.GuiContainer;

/** What the plugins register in IModPlugin.register; read by JeiStarter to build the recipe registry. */
public class ModRegistry implements IModRegistry {
    /** Recipes as added, by category uid (wrapped later through the handlers). */
    public final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    public final List<Handler<?>> handlers = new ArrayList<>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<>();

    public ModRegistry(JeiHelpers jeiHelpers) {
    }

    @Override
    public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
        this.recipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> recipeWrapperFactory, String recipeCategoryUid) {
        handlers.add(new Handler<>(recipeClass, recipeWrapperFactory, recipeCategoryUid));
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) {
            catalysts.computeIfAbsent(uid, k -> new ArrayList<>()).add(catalystIngredient);
        }
    }

    @Override
    public void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... advancedGuiHandlers) {
    }

    @Override
    public void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids) {
    }

    /** Wraps a recipe of a category: the first handler of that category taking the recipe class, else the recipe itself if it is a wrapper. */
    public IRecipeWrapper wrap(Object recipe, String recipeCategoryUid) {
        for (Handler<?> handler : handlers) {
            if (handler.recipeCategoryUid.equals(recipeCategoryUid) && handler.recipeClass.isInstance(recipe)) {
                return handler.wrap(recipe);
            }
        }
        return recipe instanceof IRecipeWrapper ? (IRecipeWrapper) recipe : null;
    }

    public static final class Handler<T> {
        public final Class<T> recipeClass;
        public final IRecipeWrapperFactory<T> factory;
        public final String recipeCategoryUid;

        Handler(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
            this.recipeClass = recipeClass;
            this.factory = factory;
            this.recipeCategoryUid = recipeCategoryUid;
        }

        IRecipeWrapper wrap(Object recipe) {
            return factory.getRecipeWrapper(recipeClass.cast(recipe));
        }
    }
}
