package com.prototype.oneblock.common.integration.jei.recipe;

import com.prototype.oneblock.common.integration.jei.JeiHandler;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorTiered;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IRecipeRegistry;

/**
 * Every list here holds recipes currently or formerly added to the JEI runtime registry. The lists
 * keep the full set even while a filter hides some of them from the registry.
 */
public final class RecipeHandler
{
	// recipe lists
	public static final List<RecipeOneBlockWrapper> BLOCK_CATEGORIES = new ArrayList<>();
	public static final List<RecipeOneBlockWrapper> ENTITY_CATEGORIES = new ArrayList<>();
	public static final List<RecipeOneBlockWrapper> CHEST_CATEGORIES = new ArrayList<>();
	public static final List<RecipeOneBlockWrapper> LEVEL_CHEST_CATEGORIES = new ArrayList<>();
	public static final List<List<RecipeOneBlockWrapper>> TIERED_CATEGORIES = new ArrayList<>();

	/** clear the rewards from the jei recipe registry and reset the jei recipe list */
	public static void clear()
	{
		// Removal needs the list contents, so the lists are only cleared after every loop.
		final IRecipeRegistry registry = JeiHandler.runtime.getRecipeRegistry();

		for (RecipeOneBlockWrapper recipe : BLOCK_CATEGORIES)
		{
			registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_blocks");
		}

		for (RecipeOneBlockWrapper recipe : ENTITY_CATEGORIES)
		{
			registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_entities");
		}

		for (RecipeOneBlockWrapper recipe : CHEST_CATEGORIES)
		{
			registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_chests");
		}


		for (RecipeOneBlockWrapper recipe : LEVEL_CHEST_CATEGORIES)
		{
			registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_level_chests");
		}

		// The index in TIERED_CATEGORIES is the tier passed to getUidByTier. Removal only works if
		// the tiers are still in the order they were added.
		for (int i = 0; i < TIERED_CATEGORIES.size(); ++i)
		{
			final List<RecipeOneBlockWrapper> tier = TIERED_CATEGORIES.get(i);

			for (RecipeOneBlockWrapper recipe : tier)
			{
				registry.removeRecipe(recipe, CategoryGeneratorTiered.getUidByTier(i));
			}
		}

		BLOCK_CATEGORIES.clear();
		ENTITY_CATEGORIES.clear();
		CHEST_CATEGORIES.clear();
		TIERED_CATEGORIES.clear();
		LEVEL_CHEST_CATEGORIES.clear();
	}

	/** add recipe to known recipes and jei recipe registry */
	public static void addBlockRecipes(List<RecipeOneBlockWrapper> recipes)
	{
		BLOCK_CATEGORIES.addAll(recipes);

		for (RecipeOneBlockWrapper recipe : recipes)
		{
			JeiHandler.runtime.getRecipeRegistry().addRecipe(recipe, "oneblock:jei_category_oneblock_blocks");
		}
	}

	/** add recipe to known recipes and jei recipe registry */
	public static void addEntityRecipes(List<RecipeOneBlockWrapper> recipes)
	{
		ENTITY_CATEGORIES.addAll(recipes);

		for (RecipeOneBlockWrapper recipe : recipes)
		{
			JeiHandler.runtime.getRecipeRegistry().addRecipe(recipe, "oneblock:jei_category_oneblock_entities");
		}
	}

	/** add recipe to known recipes and jei recipe registry */
	public static void addChestRecipes(List<RecipeOneBlockWrapper> recipes)
	{
		CHEST_CATEGORIES.addAll(recipes);

		for (RecipeOneBlockWrapper recipe : recipes)
		{
			JeiHandler.runtime.getRecipeRegistry().addRecipe(recipe, "oneblock:jei_category_oneblock_chests");
		}
	}

	/** add recipe to known recipes and jei recipe registry */
	public static void addLevelChestRecipes(List<RecipeOneBlockWrapper> recipes)
	{
		LEVEL_CHEST_CATEGORIES.addAll(recipes);

		for (RecipeOneBlockWrapper recipe : recipes)
		{
			JeiHandler.runtime.getRecipeRegistry().addRecipe(recipe, "oneblock:jei_category_oneblock_level_chests");
		}
	}

	/** add recipe to known recipes and jei recipe registry */
	public static void addTieredRecipes(List<List<RecipeOneBlockWrapper>> recipes)
	{
		// New tiers are appended, so their indexes, and through them their category uids, come
		// after any tiers already stored. Only the new tiers go to the registry.
		TIERED_CATEGORIES.addAll(recipes);

		for (int i = TIERED_CATEGORIES.size() - recipes.size(); i < TIERED_CATEGORIES.size(); ++i)
		{
			final List<RecipeOneBlockWrapper> tier = TIERED_CATEGORIES.get(i);

			for (RecipeOneBlockWrapper recipe : tier)
			{
				JeiHandler.runtime.getRecipeRegistry().addRecipe(recipe, CategoryGeneratorTiered.getUidByTier(i));
			}
		}
	}


	/**
	 * @param minLevel of recipes that should be shown
	 * @return number of visible recipes
	 */
	public static int filterLevelChests(int minLevel)
	{
		final IRecipeRegistry registry = JeiHandler.runtime.getRecipeRegistry();

		// Every recipe is removed first, even ones an earlier filter already hid. Any exception is
		// ignored so the re-add pass still runs.
		for (RecipeOneBlockWrapper recipe : LEVEL_CHEST_CATEGORIES)
		{
			try
			{
				registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_level_chests");
			} catch (Exception ignored)
			{
			}
		}

		int count = 0;

		for (RecipeOneBlockWrapper recipe : LEVEL_CHEST_CATEGORIES)
		{
			// The bound is inclusive. With levels 1, 3 and 5 and minLevel 3, two recipes are shown
			// and 2 is returned.
			if (recipe.getLevel() >= minLevel)
			{
				registry.addRecipe(recipe, "oneblock:jei_category_oneblock_level_chests");
				++count;
			}
		}

		return count;
	}

	/** show all level chest recipes again */
	public static void resetLevelChestFilter()
	{
		final IRecipeRegistry registry = JeiHandler.runtime.getRecipeRegistry();

		// Removing before adding means a recipe still visible from the last filter is not added
		// twice.
		for (RecipeOneBlockWrapper recipe : LEVEL_CHEST_CATEGORIES)
		{
			try
			{
				registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_level_chests");
			} catch (Exception ignored)
			{
			}
		}

		for (RecipeOneBlockWrapper recipe : LEVEL_CHEST_CATEGORIES)
		{
			registry.addRecipe(recipe, "oneblock:jei_category_oneblock_level_chests");
		}
	}

	/**
	 * @param minLevel of recipes that should be shown
	 * @return number of visible recipes
	 */
	public static int filterChests(int minLevel)
	{
		final IRecipeRegistry registry = JeiHandler.runtime.getRecipeRegistry();

		for (RecipeOneBlockWrapper recipe : CHEST_CATEGORIES)
		{
			try
			{
				registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_chests");
			} catch (Exception ignored)
			{
			}
		}

		int count = 0;

		for (RecipeOneBlockWrapper recipe : CHEST_CATEGORIES)
		{
			if (recipe.getLevel() >= minLevel)
			{
				registry.addRecipe(recipe, "oneblock:jei_category_oneblock_chests");
				++count;
			}
		}

		return count;
	}

	/** show all chest recipes again */
	public static void resetChestFilter()
	{
		final IRecipeRegistry registry = JeiHandler.runtime.getRecipeRegistry();

		// Same remove-then-add order as resetLevelChestFilter, for the chest category.
		for (RecipeOneBlockWrapper recipe : CHEST_CATEGORIES)
		{
			try
			{
				registry.removeRecipe(recipe, "oneblock:jei_category_oneblock_chests");
			} catch (Exception ignored)
			{
			}
		}

		for (RecipeOneBlockWrapper recipe : CHEST_CATEGORIES)
		{
			registry.addRecipe(recipe, "oneblock:jei_category_oneblock_chests");
		}
	}

}
