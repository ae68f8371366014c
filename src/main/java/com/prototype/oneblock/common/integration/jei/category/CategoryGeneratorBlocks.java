/*
 * Supplies a JEI recipe category that lays out each RecipeOneBlockWrapper's item list as a grid
 * over a fixed 166x57 background. registerCategory must be called with the mod registry to add
 * RecipeHandler.BLOCK_CATEGORIES, turn each RecipeOneBlock into a wrapper and name the resource
 * generator as catalyst, all under UID. The protected constructor lets a subclass reuse the
 * background and grid with its own title key and icon. getUid is what a subclass overrides to keep
 * its recipes under a separate key.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.prototype.oneblock.common.integration.jei.recipe.RecipeHandler;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlockWrapper;
import com.prototype.oneblock.common.registry.ItemRegistry;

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

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The plain resource generator and the island core's block rewards share this category.
 */
public class CategoryGeneratorBlocks implements IRecipeCategory<RecipeOneBlockWrapper>
{
    /**
     * JEI matches the category, its recipes, its handler and its catalyst by this string, so
     * registerCategory and getUid must use the same value.
     */
    public static final String UID = "oneblock:jei_category_oneblock_blocks";

    private final IDrawableStatic background;

    private final String lang;
    private final IDrawable icon;

    public CategoryGeneratorBlocks(IGuiHelper guiHelper)
    {
        this(guiHelper, "jei.category.oneblock.blocks.name", new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR));
    }

    protected CategoryGeneratorBlocks(IGuiHelper guiHelper, String lang, ItemStack icon)
    {
        // Takes the top-left 166x57 pixels of the chest texture as the background, and the slot
        // grid in setRecipe is placed inside that area.
        this.background = guiHelper.createDrawable(new ResourceLocation("oneblock", "textures/gui/jei/jei_chests.png"), 0, 0, 166, 57);
        this.lang = lang;
        this.icon = guiHelper.createDrawableIngredient(icon);
    }

    public static void registerCategory(IModRegistry registry)
    {
        registry.addRecipes(RecipeHandler.BLOCK_CATEGORIES, UID);

        // The cast assumes every object JEI hands to this handler is a RecipeOneBlock.
        registry.handleRecipes(RecipeOneBlockWrapper.class, object -> new RecipeOneBlockWrapper((RecipeOneBlock) object), UID);

        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR), UID);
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
        // Translated each time the title is asked for, so the key is looked up in the client's
        // current language.
        return I18n.func_135052_a(lang);
    }

    @Override
    public String getModName()
    {
        // Section-sign colour codes give each part of the mod name its own colour.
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

        List<ItemStack> items = recipeWrapper.getContent();

        // Same 7-column, 18 px grid from (38, 2) as the tiered category.
        for (int index = 0; index < items.size(); index++)
        {
            // The slot index is also the grid position: index 9 falls in column 2, row 1, so x =
            // 38 + 2 * 18 = 74 and y = 2 + 18 = 20. Three rows reach y 38 and end at 56 inside the
            // 57 px background, and a 22nd item would start a fourth row at y 56.
            isg.init(index, false, 38 + (index % 7) * 18, 2 + (index / 7) * 18);
            isg.set(index, items.get(index));
        }
    }
}
