/*
 * Turns a RecipeOneBlock, built from a level plus an optional stack list or from an existing
 * recipe, into a JEI wrapper. The wrapper's outputs are the recipe's content stacks, and it prints
 * the recipe's level on the recipe area.
 */
package com.prototype.oneblock.common.integration.jei.recipe;

import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class RecipeOneBlockWrapper extends RecipeOneBlock implements IRecipeWrapper
{
	public RecipeOneBlockWrapper(int level)
	{
		super(level);
	}

	public RecipeOneBlockWrapper(int level, List<ItemStack> content)
	{
		super(level, content);
	}

	public RecipeOneBlockWrapper(RecipeOneBlock recipe)
	{
		super(recipe);
	}

	@Override
	public void getIngredients(IIngredients ingredients)
	{
		ingredients.setOutputs(VanillaTypes.ITEM, getContent());
	}

	/**
	 * Draws the level as decimal text at x 10, y 26 of the recipe area. The size and mouse
	 * arguments are not used.
	 */
	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
	{
		// draw the recipe level
		minecraft.field_71466_p
				.func_175065_a(String.valueOf(getLevel()), 10.0F, 26.0F, -1, true);
	}
}
