/*
 * Builds one JEI category for each generator tier, numbered from 0. Each tier's UID is BASE_UID
 * followed by the tier number, and its icon and catalyst come from ICONS. registerCategory covers
 * only tiers 0 to ICONS.length - 1 and registers a wrapper factory and a catalyst for each, but
 * adds no recipes itself. Items are laid out on the same seven-column grid as the chest category,
 * using JEI's default stack renderer.
 */
package com.prototype.oneblock.common.integration.jei.category;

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
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CategoryGeneratorTiered implements IRecipeCategory<RecipeOneBlockWrapper>
{
    /**
     * The array index is the tier number, so its length sets how many tiers registerCategory
     * covers.
     */
    public static final ItemStack[] ICONS = new ItemStack[] {
            new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR_TIER_1),
            new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR_TIER_2),
            new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR_TIER_3),
            new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR_TIER_4),
            new ItemStack(ItemRegistry.ITEM_RESOURCE_GENERATOR_TIER_5)
    };

    public static final String BASE_UID = "oneblock:jei_category_oneblock_tiered_";

    private final String UID;
    private final IDrawableStatic background;

    private final String lang;
    private final IDrawable icon;

    private final int tier;

    /**
     * Any tier is accepted here. Out-of-range tiers get the fallback icon from getIconByTier but
     * still get their own UID.
     */
    public CategoryGeneratorTiered(IGuiHelper guiHelper, int tier)
    {
        this.UID = getUidByTier(tier);
        this.background = guiHelper.createDrawable(new ResourceLocation("oneblock", "textures/gui/jei/jei_chests.png"), 0, 0, 166, 57);
        this.lang = "jei.category.oneblock.tiered.name";
        this.icon = guiHelper.createDrawableIngredient(getIconByTier(tier));
        this.tier = tier;
    }

    public static void registerCategory(IModRegistry registry)
    {
        for (int tier = 0; tier < ICONS.length; tier++)
        {
            String uidByTier = getUidByTier(tier);
            registry.handleRecipes(RecipeOneBlockWrapper.class, object -> new RecipeOneBlockWrapper((RecipeOneBlock) object), uidByTier);

            registry.addRecipeCatalyst(getIconByTier(tier), uidByTier);
        }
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
        // The tier is passed to the title as tier + 1, so tier 0 is shown as 1.
        return I18n.func_135052_a(lang, tier + 1);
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

        int index = 0;

        int xStart = 38;
        int yStart = 2;

        int xSpace = 18;
        int ySpace = 18;

        List<ItemStack> items = recipeWrapper.getContent();

        for (ItemStack item : items)
        {
            // The slot position follows the chest grid: index 8 goes to column 1, row 1, which is
            // (56, 20).
            isg.init(index, false, xStart + (index % 7) * xSpace, yStart + (index / 7) * ySpace);
            isg.set(index++, item);
        }
    }

    public static ItemStack getIconByTier(int tier)
    {
        // Tiers below 0 or at or above ICONS.length (for example -1 or 5) get a fresh fallback
        // item stack instead of failing on the array index.
        return (tier < 0 || tier >= ICONS.length) ? new ItemStack(Items.field_151055_y) : ICONS[tier];
    }

    public static String getUidByTier(int tier)
    {
        // For example, tier 2 gives "oneblock:jei_category_oneblock_tiered_2".
        return BASE_UID + tier;
    }
}
