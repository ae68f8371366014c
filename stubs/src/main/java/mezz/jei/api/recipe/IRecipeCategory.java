// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.recipe;

import javax.annotation.Nullable;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import net.minecraft.client.Minecraft;

public interface IRecipeCategory<T extends IRecipeWrapper> {
    String getUid();

    String getTitle();

    String getModName();

    IDrawable getBackground();

    @Nullable
    default IDrawable getIcon() {
        return null;
    }

    void setRecipe(IRecipeLayout recipeLayout, T recipeWrapper, IIngredients ingredients);

    /** Tab order of the category: lower first; categories without one keep registration order after the others. */
    default int getSortingOrder() {
        return Integer.MAX_VALUE;
    }

    /** Height of an extra header drawn above the recipes (0 = none). */
    default int getExtraHeaderHeight() {
        return 0;
    }

    default void drawExtraHeader(Minecraft minecraft, int x, int y, int width, int height, int mouseX, int mouseY) {
    }

    /** @return true if the header used the click. */
    default boolean handleExtraHeaderClick(int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    /** @return true if the header used the key. */
    default boolean handleExtraHeaderKey(char typedChar, int keyCode) {
        return false;
    }

    /** While true, the recipes GUI sends typed keys to handleExtraHeaderKey first. */
    default boolean hasExtraHeaderKeyboardFocus() {
        return false;
    }
}
