/*
 * Boots the client and asks JEI's recipe registry for the wrappers in the drill-levels category,
 * then checks how many there are and what the first level requires.
 */
package com.prototype.oneblock.drill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.integration.jei.category.CategoryDrillLevels;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeDrillLevelWrapper;

import java.util.List;

import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.init.Items;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

/** On the client, JEI lists the drill levels of the shipped onedrill.json. */
public class DrillJeiTest {
    @Test
    @SuppressWarnings("unchecked")
    public void jeiListsTheConfigsLevels() {
        IRecipeRegistry registry = TestGame.boot(Side.CLIENT).jeiRuntime.getRecipeRegistry();
        // The category comes back without a wrapper type, so it is cast, and that cast is what the
        // unchecked warning is suppressed for.
        List<RecipeDrillLevelWrapper> levels = registry.getRecipeWrappers(
                (IRecipeCategory<RecipeDrillLevelWrapper>) registry.getRecipeCategory(CategoryDrillLevels.UID));
        // Six wrappers, one for each level of the shipped config, starting at level 1.
        assertEquals(6, levels.size());
        assertEquals(1, levels.get(0).getLevel());
        assertSame(Items.field_151042_j, levels.get(0).getRequiredItem().func_77973_b());
    }
}
