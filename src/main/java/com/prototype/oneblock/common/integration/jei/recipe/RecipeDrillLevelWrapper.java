/*
 * Adapts one RecipeDrillLevel snapshot for JEI. It declares the upgrade material as the recipe's
 * only ingredient. It then draws the level title, the required count and one text line per stat
 * gain. Stat lines are placed with layout constants from CategoryDrillLevels, so each line's
 * height depends on its index in the snapshot's stat list.
 */
package com.prototype.oneblock.common.integration.jei.recipe;

import com.prototype.oneblock.common.integration.jei.category.CategoryDrillLevels;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import java.util.List;
import java.util.Locale;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

/**
 * JEI wrapper rendering one drill level up: the required upgrade item, its count and the stat bonuses gained.
 */
public class RecipeDrillLevelWrapper implements IRecipeWrapper {

    private final RecipeDrillLevel recipe;

    public RecipeDrillLevelWrapper(RecipeDrillLevel recipe) { this.recipe = recipe; }

    public int getLevel() { return recipe.getLevel(); }

    public ItemStack getRequiredItem() { return recipe.getRequiredItem(); }

    /**
     * Counts only non-zero gains, because RecipeDrillLevel leaves out unchanged stats.
     */
    public int getStatCount() { return recipe.getStats().size(); }

    /** Prefers a JEI-specific stat name key and falls back to the drill GUI stat name key. */
    private static String statKey(OneDrillStatType type) {
        String name = type.name().toLowerCase(Locale.ROOT);
        String jeiKey = "jei.oneblock.drill_levels.stats_" + name;
        // The JEI key is used only when I18n knows it; otherwise the drill GUI key for the same
        // stat is returned.
        return I18n.func_188566_a(jeiKey) ? jeiKey : "gui.oneblock:drill.stats_" + name;
    }

    @Override
    public void getIngredients(IIngredients ingredients) { ingredients.setInput(VanillaTypes.ITEM,recipe.getRequiredItem()); }

    @Override
    public void drawInfo(Minecraft minecraft,int recipeWidth,int recipeHeight,int mouseX,int mouseY) {
        FontRenderer font = minecraft.field_71466_p;
        String levelText = I18n.func_135052_a("jei.oneblock.drill_levels.level",recipe.getLevel());
        // Centers the title: a width of 120 and a text width of 40 give x = 40.
        font.func_175063_a(levelText,(recipeWidth - font.func_78256_a(levelText)) / 2.0F,2.0F,0xFFFFFF);
        font.func_175063_a("x" + recipe.getRequiredCount(),26.0F,16.0F,0xFFFFFF);

        font.func_175063_a(I18n.func_135052_a("gui.oneblock:drill.next_level_stats"),CategoryDrillLevels.TEXT_X,CategoryDrillLevels.STATS_HEADER_Y,0xFFFFFF);
        List<RecipeDrillLevel.StatGain> stats = recipe.getStats();
        for(int i = 0; i < stats.size(); ++i) {
            RecipeDrillLevel.StatGain stat = stats.get(i);
            // Row i sits at STATS_Y + i * STATS_LINE_HEIGHT. The stat type formats the value,
            // which is passed as the translation argument.
            font.func_175063_a(I18n.func_135052_a(statKey(stat.type),stat.type.format(stat.value)),CategoryDrillLevels.TEXT_X,CategoryDrillLevels.STATS_Y + i * CategoryDrillLevels.STATS_LINE_HEIGHT,0xFFFFFF);
        }
    }
}
