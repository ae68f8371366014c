/*
 * Adds a JEI recipe category that shows each chest's contents as a seven-column item grid, with a
 * level-number search bar drawn in the category's extra header. Clicks and key presses in that
 * header change a LevelSearchState; after each edit, applyFilter asks RecipeHandler to narrow or
 * reset the recipe list and reopens this category so JEI shows the new list. The bar's screen
 * bounds are saved in static fields during drawExtraHeader, and the click tests read them back, so
 * a click can only hit the bar after it has been drawn once. Subclasses swap the recipe list and
 * the filter hooks through the protected filter and resetFilter methods.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.google.common.collect.ImmutableList;
import com.prototype.oneblock.common.integration.jei.JeiHandler;
import com.prototype.oneblock.common.integration.jei.LevelSearchState;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeHandler;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlockWrapper;
import com.prototype.oneblock.common.registry.BlockRegistry;

import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.gui.ingredients.GuiItemStackGroup;
import mezz.jei.plugins.vanilla.ingredients.item.ItemStackRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class CategoryGeneratorChests implements IRecipeCategory<RecipeOneBlockWrapper>
{

    public static final String UID = "oneblock:jei_category_oneblock_chests";

    // Level-filter search bar metrics.
    private static final int BAR_HEIGHT = 11;
    private static final int CLEAR_BTN_W = 11;
    /** top pad inside the header reserved for the bar. */
    private static final int HEADER_PADDING_TOP = 3;
    /**
     * These are static, so every instance of this class and its subclass shares one set of bounds;
     * whichever header was drawn last decides where clicks land.
     */
    private static int barX1, barY1, barX2, barY2, clearX1, clearX2;
    /**
     * Stays false until the first drawExtraHeader, so inBar and inClearButton return false before
     * any draw.
     */
    private static boolean barDrawn = false;

    /**
     * Draws the stack and overlays its count as {@code count-maxStackSize}
     * when the {@code maxStackSize} NBT key is present.
     */
    private static final ItemStackRenderer renderer = new ItemStackRenderer() {
        @Override
        public void render(Minecraft minecraft, int xPosition, int yPosition, @Nullable ItemStack ingredient) {
            // A null ingredient draws nothing at all, not even an empty slot.
            if (ingredient == null) {
                return;
            }
            // Left null when the key is absent; the overlay call then gets no custom text.
            String stackText = null;
            NBTTagCompound tag = ingredient.func_77978_p();
            if (tag != null && tag.func_74764_b("maxStackSize")) {
                stackText = ingredient.func_190916_E() + "-" + tag.func_74762_e("maxStackSize");
            }
            GlStateManager.func_179126_j();
            RenderHelper.func_74520_c();
            FontRenderer font = getFontRenderer(minecraft, ingredient);
            minecraft.func_175599_af().func_184391_a(null, ingredient, xPosition, yPosition);
            minecraft.func_175599_af().func_180453_a(font, ingredient, xPosition, yPosition, stackText);
            GlStateManager.func_179084_k();
            RenderHelper.func_74518_a();
        }
    };

    private final IDrawableStatic background;

    private final String name;
    private final IDrawable icon;

    // Level-search input state of this category.
    protected final LevelSearchState searchState = new LevelSearchState();

    public CategoryGeneratorChests(IGuiHelper guiHelper)
    {
        this(guiHelper, "jei.category.oneblock.chests.name");
    }

    /** Subconstructor used by the level-filtered subclass with its own title key. */
    public CategoryGeneratorChests(IGuiHelper guiHelper, String titleKey)
    {
        // Both constructors use the same 166 by 57 background, so only the title key differs
        // between this category and its subclass.
        this.background = guiHelper.createDrawable(new ResourceLocation("oneblock", "textures/gui/jei/jei_chests.png"), 0, 0, 166, 57);

        this.name = titleKey;
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(BlockRegistry.BLOCK_LUCKY_CHEST));
    }

    public static void registerCategory(IModRegistry registry)
    {
        // The lucky chest block is also registered as this category's catalyst.
        registry.addRecipes(RecipeHandler.CHEST_CATEGORIES, UID);

        registry.handleRecipes(RecipeOneBlockWrapper.class, object -> new RecipeOneBlockWrapper((RecipeOneBlock) object), UID);

        registry.addRecipeCatalyst(new ItemStack(BlockRegistry.BLOCK_LUCKY_CHEST), UID);
    }

    @Override
    public String getUid()
    {
        return UID;
    }

    @Nullable
    @Override
    public IDrawable getIcon()
    {
        return icon;
    }

    @Override
    public String getTitle()
    {
        return I18n.func_135052_a(name);
    }

    @Override
    public String getModName()
    {
        return "\u00a76Borealis\u00a79 | \u00a7bOneBlock";
    }

    @Override
    public IDrawable getBackground()
    {
        return background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, RecipeOneBlockWrapper recipeWrapper, IIngredients ingredients)
    {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();

        int xStart = 38;
        int yStart = 2;

        int xSpace = 18;
        int ySpace = 18;

        // The grid has seven slots per row, 18 pixels apart, starting at (38, 2). Index 9, for
        // example, falls in column 9 % 7 = 2 and row 9 / 7 = 1, giving the slot position (74, 20).
        List<ItemStack> items = recipeWrapper.getContent();

        for (int index = 0; index < items.size(); index++)
        {
            ItemStack item = items.get(index);
            // The custom renderer is passed here so that stacks with the maxStackSize tag get the
            // range overlay.
            isg.init(index, false, renderer, xStart + (index % 7) * xSpace, yStart + (index / 7) * ySpace, GuiItemStackGroup.getWidth(1), GuiItemStackGroup.getHeight(1), 1,
                    1);
            isg.set(index, item);
        }
    }

    @Override
    public int getSortingOrder()
    {
        return 320;
    }

    // ── Level-filter search bar ────────────

    @Override
    public int getExtraHeaderHeight()
    {
        // The header is 3 + 11 = 14 pixels tall, which leaves room for the padding and the bar.
        return HEADER_PADDING_TOP + BAR_HEIGHT;
    }

    @Override
    public void drawExtraHeader(Minecraft mc, int x, int y, int width, int height, int mouseX, int mouseY)
    {
        // The bar is inset 12 pixels on each side but never narrower than 40. With a header width
        // of 176, barW is 152, so barX2 is x + 164 and the clear button spans x + 152 to x + 163.
        int barX = x + 12;
        int barW = Math.max(40, width - 24);
        barX1 = barX;
        barX2 = barX + barW;
        barY1 = y + HEADER_PADDING_TOP;
        barY2 = barY1 + BAR_HEIGHT;
        clearX2 = barX2 - 1;
        clearX1 = clearX2 - CLEAR_BTN_W;
        barDrawn = true;

        // Reset GL state that earlier rendering may have left behind
        // (lighting, depth, blend modes, colour).
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        // Flat screen-space draws, so item lighting must be off.
        RenderHelper.func_74518_a();

        boolean focused = searchState.focused;
        boolean hasQuery = searchState.hasQuery();
        boolean noResults = searchState.noResults;
        boolean clearHovered = inClearButton(mouseX, mouseY);

        // Border colour: red when nothing matches the typed level. Bar bg
        // gets a dark red tint when matching nothing so the field stays
        // legible.
        int borderColor = noResults ? 0xFFAA3333 : 0xFF555555;
        int bgColor = noResults ? 0xFF3A1A1A : 0xFF222222;
        Gui.func_73734_a(barX1, barY1, barX2, barY2, borderColor);
        Gui.func_73734_a(barX1 + 1, barY1 + 1, barX2 - 1, barY2 - 1, bgColor);

        String text;
        int textColor;
        if (focused) {
            // The cursor blinks by toggling every 530 ms of wall-clock time; it does not depend on
            // frame count.
            boolean cursor = (System.currentTimeMillis() / 530) % 2 == 0;
            text = searchState.buffer + (cursor ? "|" : "");
            textColor = 0xFFFFFFFF;
        } else if (hasQuery) {
            text = searchState.buffer;
            textColor = 0xFFFFFFFF;
        } else {
            text = I18n.func_135052_a("jei.oneblock.level_search.placeholder");
            textColor = 0xFF666666;
        }
        // When there is a query, the text stops 2 pixels before the clear button so the two don't
        // overlap. The text is trimmed only when there is a positive width to fit it into.
        int textRight = hasQuery ? clearX1 - 2 : barX2 - 3;
        int textArea = textRight - (barX1 + 3);
        if (textArea > 0 && mc.field_71466_p.func_78256_a(text) > textArea) {
            text = mc.field_71466_p.func_78269_a(text, textArea);
        }
        mc.field_71466_p.func_175065_a(text, barX1 + 3, barY1 + 2, textColor, false);

        if (hasQuery) {
            int btnBg = clearHovered ? 0xFF883333 : 0xFF552222;
            Gui.func_73734_a(clearX1, barY1 + 1, clearX2, barY2 - 1, btnBg);
            String glyph = "x";
            int glyphWidth = mc.field_71466_p.func_78256_a(glyph);
            // This centres the glyph between clearX1 and clearX2; the +1 rounds up before the
            // halving.
            int glyphX = (clearX1 + clearX2 - glyphWidth + 1) / 2;
            mc.field_71466_p.func_175065_a(glyph, glyphX, barY1 + 1, 0xFFFFFFFF, false);
        }
    }

    @Override
    public boolean handleExtraHeaderClick(int mouseX, int mouseY, int mouseButton)
    {
        // Only button 0 is handled; any other button is passed on untouched.
        if (mouseButton != 0) return false;
        // The clear button sits inside the bar's bounds, so it must be tested first or a click on
        // it would only focus the field.
        if (inClearButton(mouseX, mouseY)) {
            searchState.clear();
            applyFilter();
            return true;
        }
        if (inBar(mouseX, mouseY)) {
            searchState.focus();
            return true;
        }
        // A click outside the bar unfocuses the field but returns false, so JEI still handles that
        // click.
        if (searchState.focused) {
            searchState.blur();
            // Fall through — the click is not consumed here.
        }
        return false;
    }

    @Override
    public boolean handleExtraHeaderKey(char typedChar, int keyCode)
    {
        // Escape unfocuses the field and keeps the typed text, so the current filter stays in
        // place.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            searchState.blur();
            return true;
        }
        if (keyCode == Keyboard.KEY_BACK)
        {
            searchState.backspace();
            applyFilter();
            return true;
        }
        if (keyCode == Keyboard.KEY_RETURN
                || keyCode == Keyboard.KEY_NUMPADENTER)
        {
            // Blur on Enter so hasExtraHeaderKeyboardFocus() drops to false.
            searchState.blur();
            return true;
        }
        // Only digits are accepted. If appendChar rejects the character, the buffer length stays
        // the same and the filter is not re-run.
        if (Character.isDigit(typedChar))
        {
            int prevLen = searchState.buffer.length();
            searchState.appendChar(typedChar);
            if (searchState.buffer.length() != prevLen) applyFilter();
            return true;
        }
        // Every other key returns false, so JEI can handle it.
        return false;
    }

    @Override
    public boolean hasExtraHeaderKeyboardFocus()
    {
        return searchState.focused;
    }

    public boolean inBar(int mx, int my)
    {
        return barDrawn && mx >= barX1 && mx < barX2 && my >= barY1 && my < barY2;
    }

    public boolean inClearButton(int mx, int my)
    {
        // The clear button only counts as hit while there is a query, which matches when it is
        // drawn.
        return barDrawn && searchState.hasQuery()
                && mx >= clearX1 && mx < clearX2 && my >= barY1 && my < barY2;
    }

    public void blurSearch()
    {
        searchState.blur();
    }

    /** @return number of recipes that matched the level filter. Subclass
     *  picks the underlying RecipeHandler hook. */
    protected int filter(int level) { return RecipeHandler.filterChests(level); }

    protected void resetFilter() { RecipeHandler.resetChestFilter(); }

    private void applyFilter()
    {
        // Without a JEI runtime nothing is filtered or refreshed, and noResults keeps its old
        // value.
        if (JeiHandler.runtime == null) return;
        int level = searchState.parsedLevel();
        int matched;
        // A negative parsed level means no usable query, so the full list comes back and the red
        // no-results styling is turned off.
        if (level < 0) {
            resetFilter();
            matched = -1;
        } else {
            matched = this.filter(level);
        }
        // noResults is true only when a real level matched zero recipes.
        searchState.noResults = (level < 0) ? false : (matched == 0);
        // Re-show this category so JEI picks up the filtered recipe list.
        JeiHandler.runtime.getRecipesGui().showCategories(ImmutableList.<String>of(getUid()));
    }
}
