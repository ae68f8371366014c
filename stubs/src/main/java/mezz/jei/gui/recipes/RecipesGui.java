// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.recipes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import mezz.jei.api.IRecipesGui;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.recipes.RecipeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** The recipe screen: shows some categories, one selected; its extra header gets clicks and keys. */
public class RecipesGui extends GuiScreen implements IRecipesGui {
    private static final int HEADER_TOP = 32;

    private final RecipeRegistry recipeRegistry;
    private final List<IRecipeCategory> shownCategories = new ArrayList<>();
    private int selectedIndex;

    public RecipesGui(RecipeRegistry recipeRegistry) {
        this.recipeRegistry = recipeRegistry;
    }

    /** Shows the known categories among the uids (the first selected) and opens this screen; unknown uids only are ignored. */
    @Override
    public void showCategories(List<String> recipeCategoryUids) {
        List<IRecipeCategory> found = new ArrayList<>();
        for (String uid : recipeCategoryUids) {
            IRecipeCategory category = recipeRegistry.getRecipeCategory(uid);
            if (category != null) {
                found.add(category);
            }
        }
        if (found.isEmpty()) {
            return;
        }
        shownCategories.clear();
        shownCategories.addAll(found);
        selectedIndex = 0;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71462_r != this) {
            mc.func_147108_a(this);
        }
    }

    @Nullable
    public IRecipeCategory getSelectedRecipeCategory() {
        return shownCategories.isEmpty() ? null : shownCategories.get(selectedIndex);
    }

    /**
     * Draws only the selected category's extra header, centred at HEADER_TOP; JEI also draws the
     * recipes, tabs and buttons.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        IRecipeCategory category = getSelectedRecipeCategory();
        if (category != null && category.getExtraHeaderHeight() > 0) {
            int width = category.getBackground() == null ? 176 : category.getBackground().getWidth();
            category.drawExtraHeader(field_146297_k, (field_146294_l - width) / 2, HEADER_TOP, width, category.getExtraHeaderHeight(), mouseX, mouseY);
        }
    }

    /**
     * Offers the click to the header first, then to GuiScreen; unlike JEI, no tabs or recipe
     * buttons take clicks here.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        IRecipeCategory category = getSelectedRecipeCategory();
        if (category != null && category.getExtraHeaderHeight() > 0 && category.handleExtraHeaderClick(mouseX, mouseY, mouseButton)) {
            return;
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
}
