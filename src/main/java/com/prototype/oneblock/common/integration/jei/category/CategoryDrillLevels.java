/*
 * Presents drill levels as a JEI recipe category, with a digit-only search bar drawn in an extra
 * header above the recipes. The wrapper list is built once, lazily, into a static field that
 * registration, height sizing and filtering all share. Drawing the header caches the bar and
 * clear-button rectangles in static fields, and the click and key handlers hit-test against them,
 * so no hit-test succeeds before the first draw. Each edit to the query runs applyFilter, which
 * removes every wrapper from the JEI registry, re-adds those whose level is at least the typed
 * number, and reopens this category.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.google.common.collect.ImmutableList;
import com.prototype.oneblock.common.integration.jei.JeiHandler;
import com.prototype.oneblock.common.integration.jei.JeiSearchBarCategory;
import com.prototype.oneblock.common.integration.jei.LevelSearchState;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeDrillLevel;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeDrillLevelWrapper;
import com.prototype.oneblock.common.item.ItemOneDrillLevelUp;
import com.prototype.oneblock.common.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

public class CategoryDrillLevels implements IRecipeCategory<RecipeDrillLevelWrapper>, JeiSearchBarCategory {

    public static final String UID = "oneblock:drill_levels";

    public static final int WIDTH = 135;

    // Required item slot and its label.
    public static final int SLOT_X = 8;

    public static final int SLOT_Y = 12;

    public static final int TEXT_X = 10;

    // Stat list layout.
    public static final int STATS_HEADER_Y = 30;

    public static final int STATS_Y = 40;

    public static final int STATS_LINE_HEIGHT = 9;

    // Adaptive height: shrink-wrap to the tallest stat list, clamped so the
    // panel stays a sane size even if a recipe has many stats.
    private static final int MIN_STAT_ROWS = 1;

    /**
     * Caps the background height; a recipe with more stats than this gets no extra rows.
     */
    private static final int MAX_STAT_ROWS = 6;

    // Search-bar layout constants. The bar coords are cached during draw so
    // input callbacks can hit-test without re-deriving panel position.
    private static final int BAR_HEIGHT = 11;

    private static final int CLEAR_BTN_W = 11;

    private static final int HEADER_PADDING_TOP = 3;

    /**
     * Static, so every instance shares one bar position, written by drawExtraHeader and read by
     * the hit-tests.
     */
    private static int barX1, barY1, barX2, barY2;

    private static int clearX1, clearX2;

    private static boolean barDrawn = false;

    // Built once, reused for registration and filtering.
    private static List<RecipeDrillLevelWrapper> recipes;

    private final IDrawable background;

    private final IDrawable icon;

    // Search state: number-only filter on the drill level.
    private final LevelSearchState searchState = new LevelSearchState();

    public CategoryDrillLevels(IGuiHelper guiHelper) {
        background = guiHelper.createBlankDrawable(WIDTH, computeHeight());
        // Icon = the base One Drill.
        icon = guiHelper.createDrawableIngredient(new ItemStack(ItemRegistry.ITEM_ONE_DRILL));
    }

    /**
     * Built on the first call and cached from then on, so every caller sees the same wrapper
     * instances. applyFilter depends on this to remove exactly the wrappers that were registered.
     */
    private static List<RecipeDrillLevelWrapper> recipes() {
        if (recipes == null) {
            List<RecipeDrillLevel> defs = RecipeDrillLevel.allRecipes();
            List<RecipeDrillLevelWrapper> built = new ArrayList<>(defs.size());

            for (RecipeDrillLevel def: defs) {
                built.add(new RecipeDrillLevelWrapper(def));
            }

            recipes = built;
        }

        return recipes;
    }

    private static int computeHeight() {
        int rows = MIN_STAT_ROWS;

        for (RecipeDrillLevelWrapper wrapper: recipes()) {
            rows = Math.max(rows, wrapper.getStatCount());
        }

        // Rows start at 1 and take the largest stat count, capped at 6. For example, a tallest
        // list of 4 gives 40 + 4 * 9 + 2 = 78 pixels, while 10 stats are capped to 40 + 54 + 2 =
        // 96.
        return STATS_Y + Math.min(rows, MAX_STAT_ROWS) * STATS_LINE_HEIGHT + 2;
    }

    public static void registerCategory(IModRegistry registry) {
        registry.addRecipes(recipes(), UID);
        // The recipes are already wrappers, so the handler returns each one unchanged.
        registry.handleRecipes(RecipeDrillLevelWrapper.class, r -> r, UID);
        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_ONE_DRILL), UID);

        // Each level-up tier, from meta 0 to TIER_COUNT - 1, is also a catalyst alongside the base
        // drill.
        for (int meta = 0; meta < ItemOneDrillLevelUp.TIER_COUNT; meta++) {
            registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_ONE_DRILL_LEVEL_UP, 1, meta), UID);
        }
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("jei.category.oneblock.drill_levels.name");
    }

    @Override
    public String getModName() {
        return "§6Borealis§9 | §bOneBlock";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, RecipeDrillLevelWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();

        isg.init(0, true, SLOT_X, SLOT_Y);

        isg.set(0, recipeWrapper.getRequiredItem());
    }

    public int getSortingOrder() {
        return 330;
    }

    // Category search bar, drawn in the extra header area above the recipes.
    public int getExtraHeaderHeight() {
        // 14 pixels: the 11-pixel bar plus 3 pixels of top padding.
        return BAR_HEIGHT + HEADER_PADDING_TOP;
    }

    public void drawExtraHeader(Minecraft mc, int headerX, int headerY, int headerW, int headerH,
                                int mouseX, int mouseY) {
        int barX = headerX + 12;
        // The bar is inset 12 pixels on each side but is never narrower than 40; for example, a
        // 135-wide header gives a 111-wide bar starting at headerX + 12.
        int barW = Math.max(40, headerW - 24);

        barX1 = barX;
        barX2 = barX + barW;
        barY1 = headerY + HEADER_PADDING_TOP;
        barY2 = barY1 + BAR_HEIGHT;

        // The clear button is an 11-wide strip that ends one pixel inside the bar's right edge.
        clearX2 = barX2 - 1;
        clearX1 = clearX2 - CLEAR_BTN_W;
        // Marks the cached geometry as valid for inBar and inClearButton.
        barDrawn = true;

        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.func_74518_a();

        boolean focused = searchState.focused;
        boolean hasQuery = searchState.hasQuery();
        boolean noResults = searchState.noResults;
        boolean clearHovered = inClearButton(mouseX, mouseY);

        // A query with no matching levels turns the bar red.
        int borderColor = noResults ? 0xFFAA3333 : 0xFF555555;
        int fillColor = noResults ? 0xFF3A1A1A : 0xFF222222;

        Gui.func_73734_a(barX1, barY1, barX2, barY2, borderColor);
        Gui.func_73734_a(barX1 + 1, barY1 + 1, barX2 - 1, barY2 - 1, fillColor);

        String display;
        int textColor;

        if (focused) {
            // The cursor switches on and off every 530 ms.
            boolean cursorOn = (System.currentTimeMillis() / 530L) % 2L == 0L;

            display = searchState.buffer + (cursorOn ? "|" : "");
            textColor = 0xFFFFFFFF;
        }
        else if (hasQuery) {
            display = searchState.buffer;
            textColor = 0xFFFFFFFF;
        }
        else {
            display = I18n.func_135052_a("jei.oneblock.level_search.placeholder");
            textColor = 0xFF666666;
        }

        // With a query, the text has to stop 2 pixels before the clear button; without one, 3
        // pixels before the bar's right edge. Longer text is trimmed to the width left after the
        // 3-pixel left inset.
        int textRight = hasQuery ? clearX1 - 2 : barX2 - 3;
        int textAvail = textRight - (barX1 + 3);

        if (textAvail > 0 && mc.field_71466_p.func_78256_a(display) > textAvail) {
            display = mc.field_71466_p.func_78269_a(display, textAvail);
        }

        mc.field_71466_p.func_175065_a(display, barX1 + 3, barY1 + 2, textColor, false);

        if (hasQuery) {
            int clearBg = clearHovered ? 0xFF883333 : 0xFF552222;

            Gui.func_73734_a(clearX1, barY1 + 1, clearX2, barY2 - 1, clearBg);

            String glyph = "x";
            int glyphWidth = mc.field_71466_p.func_78256_a(glyph);

            // Centres the glyph horizontally within the clear button.
            mc.field_71466_p.func_175065_a(glyph, (clearX1 + clearX2 - glyphWidth + 1) / 2, barY1 + 1, 0xFFFFFFFF, false);
        }
    }

    // Click routing; hit-tests against the bar geometry cached during drawExtraHeader.
    public boolean handleExtraHeaderClick(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return false;
        }

        // Checked before the bar because the clear button lies inside the bar's rectangle.
        if (inClearButton(mouseX, mouseY)) {
            searchState.clear();
            applyFilter();

            return true;
        }

        if (inBar(mouseX, mouseY)) {
            searchState.focus();
            return true;
        }

        // A left click anywhere else drops focus but still reports the click as unhandled.
        if (searchState.focused) {
            searchState.blur();
        }

        return false;
    }

    // Key input for the bar: escape/enter blur, backspace deletes, digits are appended.
    public boolean handleExtraHeaderKey(char typedChar, int keyCode) {
        // Focus is not checked here. Escape and Enter only blur and do not refilter, since the
        // buffer stays the same.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            searchState.blur();
            return true;
        }

        if (keyCode == Keyboard.KEY_BACK) {
            searchState.backspace();
            applyFilter();
            return true;
        }

        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            searchState.blur();
            return true;
        }

        if (Character.isDigit(typedChar)) {
            int prevLen = searchState.buffer.length();

            searchState.appendChar(typedChar);

            // appendChar may leave the buffer unchanged, so the filter reruns only when the buffer
            // actually grew.
            if (searchState.buffer.length() != prevLen) {
                applyFilter();
            }

            return true;
        }

        // Keys that are not digits are reported as unhandled.
        return false;
    }

    @Override
    public boolean hasExtraHeaderKeyboardFocus() {
        return searchState.focused;
    }

    @Override
    public boolean inBar(int mouseX, int mouseY) {
        return barDrawn && mouseX >= barX1 && mouseX < barX2 && mouseY >= barY1 && mouseY < barY2;
    }

    public boolean inClearButton(int mouseX, int mouseY) {
        // The clear button exists only while a query is present, so it cannot be hit while the bar
        // is empty.
        return barDrawn && searchState.hasQuery() && mouseX >= clearX1 && mouseX < clearX2 && mouseY >= barY1 && mouseY < barY2;
    }

    @Override
    public void blurSearch() {
        searchState.blur();
    }

    private void applyFilter() {
        // Does nothing while JeiHandler.runtime is unset, and so leaves the registered list as it
        // is.
        if (JeiHandler.runtime == null) {
            return;
        }

        IRecipeRegistry registry = JeiHandler.runtime.getRecipeRegistry();
        // A negative parsed level means no filter applies.
        int threshold = searchState.parsedLevel();

        // Remove every wrapper, then re-add the ones matching the filter.
        for (RecipeDrillLevelWrapper r: recipes()) {
            try {
                registry.removeRecipe(r, UID);
            } catch (Exception ignored) {
                // Removal failures are ignored.
            }
        }

        int shown;

        if (threshold < 0) {
            for (RecipeDrillLevelWrapper r: recipes()) {
                registry.addRecipe(r, UID);
            }

            // -1 marks the unfiltered case, so noResults stays false even when there are no
            // recipes.
            shown = -1;
        }
        else {
            shown = 0;

            // Keeps levels at or above the threshold. For example, typing 5 with levels 3, 5 and 7
            // re-adds 5 and 7 and counts 2, while typing 9 counts 0 and sets noResults.
            for (RecipeDrillLevelWrapper r: recipes()) {
                if (r.getLevel() >= threshold) {
                    registry.addRecipe(r, UID);
                    shown++;
                }
            }
        }

        searchState.noResults = shown == 0;
        // Reopens the recipes GUI on this category so the rebuilt list is shown.
        JeiHandler.runtime.getRecipesGui().showCategories(ImmutableList.of(UID));
    }
}
