/*
 * Describes a single fixed JEI recipe: 12 of the first consumable, 4 of the second and four basic
 * drill upgrades produce one cursed upgrade. registerCategory adds one RecipeWrapper, whose
 * getIngredients feeds JEI's lookup. setRecipe draws the slots over the constructor's background.
 * Both read the same static stacks, which keeps the searchable ingredients and the displayed slots
 * in agreement.
 */
package com.prototype.oneblock.common.integration.jei.category;

import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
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
import net.minecraft.util.ResourceLocation;

public class CategoryCursedUpgradesAssembler implements IRecipeCategory<CategoryCursedUpgradesAssembler.RecipeWrapper> {
    public final static String UID = "oneblock:cursed_upgrade_assembler";

    private final IDrawableStatic background;
    private final String lang;
    private final IDrawable icon;

    public CategoryCursedUpgradesAssembler(IGuiHelper guiHelper) {
        // Takes the 162 by 80 pixel region at the texture's top-left corner. The slot coordinates
        // in setRecipe are relative to it.
        this.background = guiHelper.createDrawable(new ResourceLocation("oneblock", "textures/gui/jei/cursed_upgrade_assembler.png"), 0, 0, 162, 80);
        this.lang = "jei.category.oneblock.cursed_upgrade_assembler.name";
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(ItemRegistry.ITEM_CURSED_UPGRADE_ASSEMBLER));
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
        return I18n.func_135052_a(lang);
    }

    @Override
    public String getModName() {
        return "\u00a76Borealis\u00a79 | \u00a7bOneBlock";
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    /**
     * Shared by setRecipe and RecipeWrapper. The counts set here are what JEI displays, for
     * example a stack of 12 for the first input.
     */
    private static final ItemStack CURSED_UPGRADE = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
    private static final ItemStack FIRST_INPUT = new ItemStack(TileCursedUpgradeAssembler.Refs.FIRST_CONSUMABLE, 12, 2003);
    private static final ItemStack SECOND_INPUT = new ItemStack(TileCursedUpgradeAssembler.Refs.SECOND_CONSUMABLE, 4, 0);
    /**
     * Every upgrade slot cycles through these eight stacks, so any basic upgrade is shown as valid
     * in each of the four positions.
     */
    private static final List<ItemStack> ALL_BASIC_UPGRADES = Arrays.asList(
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_XP, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_FORTUNE, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_HEAT_RECOVERY, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_MAX_HEAT, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_HEAT_PER_BLOCK, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_LUCKY_CHEST, 1, 4),
            new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_COINS, 1, 4)
    );

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, RecipeWrapper recipeWrapper, IIngredients ingredients) {
        // Slots are filled from the static stacks, not from the ingredients argument. Index 0 is
        // the output, 1 and 2 are the consumables, and 3 to 6 are the upgrades.
        IGuiItemStackGroup itemStacks = recipeLayout.getItemStacks();

        itemStacks.init(0, false, 136, 31);
        itemStacks.set(0, CURSED_UPGRADE);

        itemStacks.init(1, true, 58, 22);
        itemStacks.set(1, FIRST_INPUT);

        itemStacks.init(2, true, 58, 40);
        itemStacks.set(2, SECOND_INPUT);

        // The upgrades form a column at x 4 with an 18 pixel pitch, so i from 0 to 3 gives y
        // values of 4, 22, 40 and 58.
        for (int i = 0; i < 4; ++i) {
            itemStacks.init(3 + i, true, 4, 4 + 18 * i);
            itemStacks.set(3 + i, ALL_BASIC_UPGRADES);
        }
    }

    public static final class RecipeWrapper implements IRecipeWrapper {
        public RecipeWrapper() {}

        /**
         * The wrapper holds no state, so copying does nothing. This constructor serves as the
         * factory given to handleRecipes.
         */
        public RecipeWrapper(RecipeWrapper copyFrom) {}

        @Override
        public void getIngredients(IIngredients ingredients) {
            // The input order mirrors slot indices 1 to 6 in setRecipe. The upgrade list appears
            // four times because each position takes one upgrade.
            ingredients.setInputLists(
                    VanillaTypes.ITEM,
                    Arrays.asList(
                            Collections.singletonList(FIRST_INPUT),
                            Collections.singletonList(SECOND_INPUT),
                            ALL_BASIC_UPGRADES,
                            ALL_BASIC_UPGRADES,
                            ALL_BASIC_UPGRADES,
                            ALL_BASIC_UPGRADES
                    )
            );
            ingredients.setOutput(VanillaTypes.ITEM, CURSED_UPGRADE);
        }
    }

    public static void registerCategory(IModRegistry registry) {
        // Registers one wrapper instance, so this call adds one recipe. The catalyst lists the
        // assembler item as the block for this category.
        registry.addRecipes(Collections.singleton(new RecipeWrapper()), UID);
        registry.handleRecipes(RecipeWrapper.class, RecipeWrapper::new, UID);
        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_CURSED_UPGRADE_ASSEMBLER), UID);
    }
}
