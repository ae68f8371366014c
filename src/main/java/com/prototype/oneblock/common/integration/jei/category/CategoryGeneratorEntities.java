/*
 * Reuses the blocks category's background and 7-column grid under its own UID, title key and icon,
 * filled from RecipeHandler.ENTITY_CATEGORIES. Its static registerCategory hides the parent's
 * rather than overriding it, so each class's own version has to be called for its category to get
 * recipes.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.prototype.oneblock.common.integration.jei.recipe.RecipeHandler;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlockWrapper;
import com.prototype.oneblock.common.registry.ItemRegistry;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;

import net.minecraft.item.ItemStack;

/**
 * Entities a level can spawn, shown as their item stacks in the blocks category's grid; the entity
 * chance booster is the catalyst.
 */
public class CategoryGeneratorEntities extends CategoryGeneratorBlocks
{
    public static final String UID = "oneblock:jei_category_oneblock_entities";

    public CategoryGeneratorEntities(IGuiHelper guiHelper)
    {
        super(guiHelper, "jei.category.oneblock.entities.name", new ItemStack(ItemRegistry.ITEM_MODIFIER_ENTITY_CHANCE));
    }

    public static void registerCategory(IModRegistry registry)
    {
        registry.addRecipes(RecipeHandler.ENTITY_CATEGORIES, UID);

        registry.handleRecipes(RecipeOneBlockWrapper.class, object -> new RecipeOneBlockWrapper((RecipeOneBlock) object), UID);

        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_MODIFIER_ENTITY_CHANCE), UID);
    }

    /**
     * Needed because the parent's getUid returns the parent's static UID; without this override
     * the category would report the blocks UID.
     */
    @Override
    public String getUid()
    {
        return UID;
    }
}
