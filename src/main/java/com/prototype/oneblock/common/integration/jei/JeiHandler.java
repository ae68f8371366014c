/*
 * Connects the mod to JEI. JEI finds this class through @JEIPlugin and calls registerCategories to
 * build each category object, then register to feed recipes and catalysts under the same UIDs and
 * to add GUI hooks. When the runtime becomes available, it is stored in a static field and wrapped
 * in a callback so client GUI code can open a category by UID. Category objects and the recipes
 * registered in register are matched only by their UID strings.
 */
package com.prototype.oneblock.common.integration.jei;

import com.google.common.collect.ImmutableList;
import com.prototype.oneblock.common.container.SlotDrillLevelUp;
import com.prototype.oneblock.common.integration.jei.category.CategoryCursedUpgradesAssembler;
import com.prototype.oneblock.common.integration.jei.category.CategoryDrillLevels;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorBlocks;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorChests;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorEntities;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorLevelChests;
import com.prototype.oneblock.common.integration.jei.category.CategoryGeneratorTiered;
import com.prototype.oneblock.common.integration.jei.category.CategoryHinekoraLock;
import com.prototype.oneblock.common.integration.jei.category.CategoryRecombinator;
import com.prototype.oneblock.side.client.GuiJeiHandler;
import com.prototype.oneblock.side.client.gui.GuiCursedCrafter;
import com.prototype.oneblock.side.client.gui.GuiCursedUpgradeAssembler;
import com.prototype.oneblock.side.client.gui.GuiOneDrill;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.inventory.Slot;

@JEIPlugin
public class JeiHandler implements IModPlugin {
    /**
     * Null until JEI calls onRuntimeAvailable, so readers must check it before use.
     */
    public static IJeiRuntime runtime;

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        // The lambda below captures the parameter rather than this field, so later changes to the
        // field do not affect it.
        JeiHandler.runtime = runtime;
        // takes a recipe category UID and shows that category
        GuiJeiHandler.openCategory = uid -> runtime.getRecipesGui().showCategories(ImmutableList.of(uid));
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        final IGuiHelper gh = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(
                // generator categories
                new CategoryGeneratorBlocks(gh),
                new CategoryGeneratorChests(gh),
                new CategoryGeneratorLevelChests(gh),
                new CategoryGeneratorEntities(gh),
                new CategoryGeneratorTiered(gh, 0),
                new CategoryGeneratorTiered(gh, 1),
                new CategoryGeneratorTiered(gh, 2),
                new CategoryGeneratorTiered(gh, 3),
                new CategoryGeneratorTiered(gh, 4),
                // Non-generator categories
                new CategoryCursedUpgradesAssembler(gh),
                new CategoryRecombinator(gh),
                new CategoryDrillLevels(gh),
                new CategoryHinekoraLock(gh)
        );
    }

    @Override
    public void register(IModRegistry registry) {
        // Each call registers content under a category UID, which must equal the getUid of a
        // category added in registerCategories.
        CategoryGeneratorBlocks.registerCategory(registry);
        CategoryGeneratorChests.registerCategory(registry);
        CategoryGeneratorLevelChests.registerCategory(registry);
        CategoryGeneratorEntities.registerCategory(registry);
        CategoryGeneratorTiered.registerCategory(registry);
        CategoryCursedUpgradesAssembler.registerCategory(registry);
        CategoryRecombinator.registerCategory(registry);
        CategoryDrillLevels.registerCategory(registry);
        CategoryHinekoraLock.registerCategory(registry);

        registry.addAdvancedGuiHandlers(new IAdvancedGuiHandler<GuiOneDrill>() {
            @Override
            public Class<GuiOneDrill> getGuiContainerClass() {
                return GuiOneDrill.class;
            }

            @Nullable
            @Override
            public Object getIngredientUnderMouse(GuiOneDrill guiContainer, int mouseX, int mouseY) {
                // Only a SlotDrillLevelUp slot yields an ingredient, and it comes from the
                // container's level-up display rather than from the slot. Any other slot, or no
                // slot, gives null, so JEI shows nothing.
                final Slot slot = guiContainer.getSlotUnderMouse();
                if (slot instanceof SlotDrillLevelUp) {
                    return guiContainer.getContainer().getLevelUpDisplay().func_75211_c();
                }
                return null;
            }
        });

        // The arguments are x, y, width and height, so this area covers x 64 to 100 and y 53 to
        // 115.
        registry.addRecipeClickArea(
                GuiCursedUpgradeAssembler.class,
                64, 53,
                36, 62,
                CategoryCursedUpgradesAssembler.UID
        );

        // A second, thin strip for the same category: 56 by 4 pixels, from x 118 to 174 and y 82
        // to 86.
        registry.addRecipeClickArea(
                GuiCursedUpgradeAssembler.class,
                118, 82,
                56, 4,
                CategoryCursedUpgradesAssembler.UID
        );

        // The UID is written as a literal rather than a constant, so it must be kept equal to the
        // cursed crafter category's getUid by hand.
        registry.addRecipeClickArea(
                GuiCursedCrafter.class,
                64, 49,
                44, 60,
                "oneblock:cursed_crafter"
        );
    }
}
