/*
 * Reuses the chest grid layout and level search bar for a second list of level chests, with its
 * own UID, title key, recipe list and RecipeHandler filter hooks. Its static registerCategory
 * hides the parent's rather than overriding it, so each class's registration has to be called on
 * its own.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.prototype.oneblock.common.integration.jei.recipe.RecipeHandler;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlockWrapper;
import com.prototype.oneblock.common.registry.BlockRegistry;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;

import net.minecraft.item.ItemStack;

public class CategoryGeneratorLevelChests extends CategoryGeneratorChests
{

    /**
     * This field hides the parent's UID, so getUid must be overridden. applyFilter calls getUid(),
     * so the refresh reopens this category rather than the parent's.
     */
    public static final String UID = "oneblock:jei_category_oneblock_level_chests";

    public CategoryGeneratorLevelChests(IGuiHelper guiHelper)
    {
        super(guiHelper, "jei.category.oneblock.level_chests.name");
    }

    public static void registerCategory(IModRegistry registry)
    {
        // Registers the level-chest list under this UID.
        registry.addRecipes(RecipeHandler.LEVEL_CHEST_CATEGORIES, UID);

        registry.handleRecipes(RecipeOneBlockWrapper.class, object -> new RecipeOneBlockWrapper((RecipeOneBlock) object), UID);

        registry.addRecipeCatalyst(new ItemStack(BlockRegistry.BLOCK_LUCKY_CHEST), UID);
    }

    @Override
    public String getUid()
    {
        return UID;
    }

    @Override
    protected int filter(int level)
    {
        return RecipeHandler.filterLevelChests(level);
    }

    @Override
    protected void resetFilter()
    {
        RecipeHandler.resetLevelChestFilter();
    }
}
