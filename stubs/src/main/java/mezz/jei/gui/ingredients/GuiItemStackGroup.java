// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.ingredients;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.annotation.Nullable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.plugins.vanilla.ingredients.item.ItemStackRenderer;
import net.minecraft.item.ItemStack;

/** The item slots of one recipe layout; setting a slot that was not initialized fails. */
public class GuiItemStackGroup implements IGuiItemStackGroup {
    private static final int BASE_SIZE = 16;
    private static final ItemStackRenderer DEFAULT_RENDERER = new ItemStackRenderer();

    private final Map<Integer, Slot> slots = new TreeMap<>();

    public static int getWidth(int padding) {
        return BASE_SIZE + 2 * padding;
    }

    public static int getHeight(int padding) {
        return BASE_SIZE + 2 * padding;
    }

    @Override
    public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
        init(slotIndex, input, DEFAULT_RENDERER, xPosition, yPosition, getWidth(1), getHeight(1), 1, 1);
    }

    @Override
    public void init(int slotIndex, boolean input, IIngredientRenderer<ItemStack> ingredientRenderer, int xPosition, int yPosition, int width, int height, int xPadding, int yPadding) {
        // Ignores the paddings, which JEI keeps for drawing.
        slots.put(slotIndex, new Slot(input, ingredientRenderer, xPosition, yPosition, width, height));
    }

    @Override
    public void set(int slotIndex, @Nullable List<ItemStack> ingredients) {
        // Only checks that the slot was initialized; the ingredients are discarded, whereas JEI
        // stores them in the slot to be drawn.
        Slot slot = slots.get(slotIndex);
        if (slot == null) {
            throw new IllegalArgumentException("Slot " + slotIndex + " was not initialized");
        }
    }

    @Override
    public void set(int slotIndex, @Nullable ItemStack ingredient) {
        set(slotIndex, ingredient == null ? null : Collections.singletonList(ingredient));
    }

    public static final class Slot {
        Slot(boolean input, IIngredientRenderer<ItemStack> renderer, int x, int y, int width, int height) {
        }
    }
}
