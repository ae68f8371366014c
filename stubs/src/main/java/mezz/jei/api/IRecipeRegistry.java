// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api;

import java.util.List;
import javax.annotation.Nullable;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

public interface IRecipeRegistry {
    @Nullable
    IRecipeCategory getRecipeCategory(String recipeCategoryUid);

    <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory);

    void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid);

    void removeRecipe(IRecipeWrapper recipe, String recipeCategoryUid);
}
