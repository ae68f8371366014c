/*
 * Adds a JEI category for the cursed crafter's recombination recipes. The constructor builds the
 * background, title key and icon, and registerCategory fills the category. registerCategory first
 * tags the shared static upgrade stacks, then pairs them with orbs, mirrors and augments into a
 * fixed list of RecipeWrapper entries. It registers that list, a wrapper factory and the crafter
 * as catalyst, all under UID. JEI reads each wrapper through getIngredients and through setRecipe,
 * which places the left, right, augment and output stacks on the background.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.registry.ItemRegistry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.util.ResourceLocation;

public class CategoryRecombinator implements IRecipeCategory<CategoryRecombinator.RecipeWrapper>
{
	/**
	 * The category, its recipes, the wrapper factory and the catalyst are all registered under
	 * this key, so they must share this exact value to appear together.
	 */
	public static final String UID = "oneblock:cursed_crafter";
	private final IDrawableStatic background;
	private final String lang;
	private final IDrawable icon;


	public CategoryRecombinator(IGuiHelper guiHelper)
	{
		// Cuts a 68 by 109 region from the top-left of the texture, and all four slot positions in
		// setRecipe fall inside it.
		background = guiHelper.createDrawable(new ResourceLocation("oneblock", "textures/gui/jei/cursed_crafter.png"), 0, 0, 68, 109);
		lang = "jei.category.oneblock.cursed_crafter.name";
		icon = guiHelper.createDrawableIngredient(new ItemStack(ItemRegistry.ITEM_CURSED_CRAFTER));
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
		return I18n.func_135052_a(lang);
	}

	@Override
	public String getModName()
	{
		// The section-sign codes give each part of the displayed mod name its own colour.
		return "\u00a76Borealis\u00a79 | \u00a7bOneBlock";
	}

	@Override
	public IDrawable getBackground()
	{
		return background;
	}


	private static final ItemStack CURSED_UPGRADE = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
	/**
	 * All five upgrade stacks start out identical, and only the byte tags added in
	 * registerCategory tell them apart.
	 */
	private static final ItemStack CURSED_UPGRADE_T7 = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
	private static final ItemStack CURSED_UPGRADE_SEALED = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);

	private static final ItemStack CURSED_UPGRADE_MIRRORED = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
	private static final ItemStack CURSED_UPGRADE_SEALED_MIRRORED = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);

	private static final ItemStack SEAL_ORB = new ItemStack(ItemRegistry.ITEM_RECOMBINATION_SEAL);
	private static final ItemStack CORE_ORB = new ItemStack(ItemRegistry.ITEM_RECOMBINATION_CORE);
	private static final ItemStack ANNULMENT_ORB = new ItemStack(ItemRegistry.ITEM_ANNULMENT);

	private static final ItemStack NORMAL_MIRROR = new ItemStack(TileCursedCrafter.Refs.mirrorOfBorey, 1, 2037);
	private static final ItemStack CORRUPT_MIRROR = new ItemStack(TileCursedCrafter.Refs.mirrorOfBorey, 1, 4014);


	private static final ItemStack AUGMENT = new ItemStack(TileCursedCrafter.Refs.augment, 1, 8);


	/**
	 * These two use the same item and damage value and differ only in count: the normal mirror
	 * recipe shows 2 and the corrupt mirror recipe shows 4.
	 */
	private static final ItemStack MIRROR_AUGMENT_2 = new ItemStack(TileCursedCrafter.Refs.luxuriousSteel, 2, 13);
	private static final ItemStack MIRROR_AUGMENT_4 = new ItemStack(TileCursedCrafter.Refs.luxuriousSteel, 4, 13);

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, RecipeWrapper recipeWrapper, IIngredients ingredients)
	{
		IGuiItemStackGroup isg = recipeLayout.getItemStacks();
		// Slots 0 to 2 are inputs and slot 3 is the output, and each index must match the set call
		// that fills it. The augment slot sits below the two inputs, with the output under it.
		isg.init(0, true, 7, 2);
		isg.init(1, true, 43, 2);
		isg.init(2, true, 25, 46);
		isg.set(0, recipeWrapper.left);
		isg.set(1, recipeWrapper.right);
		isg.set(2, recipeWrapper.augment);
		isg.init(3, false, 25, 84);
		isg.set(3, recipeWrapper.output);
	}

	public static final class RecipeWrapper implements IRecipeWrapper
	{
		private final ItemStack left;
		private final ItemStack right;
		private final ItemStack output;
		private final ItemStack augment;

		public RecipeWrapper(ItemStack left, ItemStack right, ItemStack augment, ItemStack output)
		{
			this.left = left;
			this.right = right;
			this.augment = augment;
			this.output = output;
		}

		/**
		 * Serves as the handler factory in registerCategory. It copies the four references, so the
		 * original and the copy share the same stacks.
		 */
		public RecipeWrapper(RecipeWrapper copyFrom)
		{
			this.left = copyFrom.left;
			this.right = copyFrom.right;
			this.augment = copyFrom.augment;
			this.output = copyFrom.output;
		}

		@Override
		public void getIngredients(IIngredients ingredients)
		{
			// Each input is a one-stack list in left, right, augment order, which matches slots 0
			// to 2 in setRecipe.
			ingredients.setInputLists(VanillaTypes.ITEM, Arrays.asList(
					Collections.singletonList(left), Collections.singletonList(right), Collections.singletonList(augment)));
			ingredients.setOutput(VanillaTypes.ITEM, output);
		}
	}

	public static void registerCategory(IModRegistry registry)
	{
		// Each recipe below holds these same stack objects, so the tags must be set before
		// addRecipes.
		CURSED_UPGRADE_T7.func_77983_a(CursedTags.RECOMBINED, new NBTTagByte((byte) 1));
		CURSED_UPGRADE_SEALED.func_77983_a(CursedTags.SEALED, new NBTTagByte((byte) 1));
		CURSED_UPGRADE_MIRRORED.func_77983_a(CursedTags.MIRRORED, new NBTTagByte((byte) 1));
		CURSED_UPGRADE_SEALED_MIRRORED.func_77983_a(CursedTags.SEALED, new NBTTagByte((byte) 1));
		CURSED_UPGRADE_SEALED_MIRRORED.func_77983_a(CursedTags.MIRRORED, new NBTTagByte((byte) 1));


		CURSED_UPGRADE.func_77983_a("no-display", new NBTTagByte((byte) 1));
		CURSED_UPGRADE_T7.func_77983_a("no-display", new NBTTagByte((byte) 1));
		CURSED_UPGRADE_SEALED.func_77983_a("no-display", new NBTTagByte((byte) 1));
		CURSED_UPGRADE_MIRRORED.func_77983_a("no-display", new NBTTagByte((byte) 1));
		CURSED_UPGRADE_SEALED_MIRRORED.func_77983_a("no-display", new NBTTagByte((byte) 1));


		// The core and annulment orb entries list the plain upgrade as both left input and output.
		// Only the augment, seal orb and mirror entries produce a tagged stack.
		registry.addRecipes(Arrays.asList(
				new RecipeWrapper(CURSED_UPGRADE, CURSED_UPGRADE, AUGMENT, CURSED_UPGRADE_T7),
				new RecipeWrapper(CURSED_UPGRADE, CORE_ORB, ItemStack.field_190927_a, CURSED_UPGRADE),
				new RecipeWrapper(CURSED_UPGRADE, ANNULMENT_ORB, ItemStack.field_190927_a, CURSED_UPGRADE),

				new RecipeWrapper(CURSED_UPGRADE, SEAL_ORB, ItemStack.field_190927_a, CURSED_UPGRADE_SEALED),

				new RecipeWrapper(NORMAL_MIRROR, CURSED_UPGRADE, MIRROR_AUGMENT_2, CURSED_UPGRADE_MIRRORED),
				new RecipeWrapper(CORRUPT_MIRROR, CURSED_UPGRADE_SEALED, MIRROR_AUGMENT_4, CURSED_UPGRADE_SEALED_MIRRORED)
		), UID);

		// Lets JEI build a wrapper for each RecipeWrapper under UID through the copy constructor.
		registry.handleRecipes(RecipeWrapper.class, RecipeWrapper::new, UID);

		registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_CURSED_CRAFTER), UID);
	}

}
