// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

/** Categories and their current recipe wrappers and catalysts. */
public class RecipeRegistry implements IRecipeRegistry {
    private final Map<String, IRecipeCategory> categories = new LinkedHashMap<>();
    private final Map<String, List<IRecipeWrapper>> recipes = new LinkedHashMap<>();
    private final Map<String, List<Object>> catalysts = new LinkedHashMap<>();

    public void addCategory(IRecipeCategory category) {
        String uid = category.getUid();
        if (categories.containsKey(uid)) {
            throw new IllegalArgumentException("Duplicate recipe category uid: " + uid);
        }
        categories.put(uid, category);
        recipes.put(uid, new ArrayList<>());
        catalysts.put(uid, new ArrayList<>());
    }

    public void addCatalyst(Object ingredient, String recipeCategoryUid) {
        List<Object> list = catalysts.get(recipeCategoryUid);
        if (list != null) {
            list.add(ingredient);
        }
    }

    /** All categories, sorted by getSortingOrder (ties keep registration order). */
    public List<IRecipeCategory> getRecipeCategories() {
        List<IRecipeCategory> list = new ArrayList<>(categories.values());
        list.sort(Comparator.comparingInt(IRecipeCategory::getSortingOrder));
        return list;
    }

    @Nullable
    @Override
    public IRecipeCategory getRecipeCategory(String recipeCategoryUid) {
        return categories.get(recipeCategoryUid);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory) {
        List<IRecipeWrapper> list = recipes.get(recipeCategory.getUid());
        return list == null ? Collections.emptyList() : Collections.unmodifiableList((List<T>) (List<?>) list);
    }

    /** Adds the wrapper to the category; ignored for an unknown category. */
    @Override
    public void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid) {
        List<IRecipeWrapper> list = recipes.get(recipeCategoryUid);
        if (list != null && recipe != null) {
            list.add(recipe);
        }
    }

    /** Removes this very wrapper once from the category; nothing happens if it is not there. */
    @Override
    public void removeRecipe(IRecipeWrapper recipe, String recipeCategoryUid) {
        List<IRecipeWrapper> list = recipes.get(recipeCategoryUid);
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == recipe) {
                list.remove(i);
                return;
            }
        }
    }
}
