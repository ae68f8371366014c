package com.prototype.oneblock.common.integration.jei.category;

import com.prototype.oneblock.common.onedrill.CursedOrb;
import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.registry.ItemRegistry;

import ic2.core.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.util.ResourceLocation;

/**
 * Variator Assembler, a JEI recipe category showing how the Hinekora lock transforms cursed drill upgrades.
 * Each recipe takes an upgrade, an orb and a catalyst stack and shows three output candidates.
 */
public class CategoryHinekoraLock implements IRecipeCategory<CategoryHinekoraLock.RecipeWrapper> {
    /** JEI category id string; matches the value registered with JEI in {@link #registerCategory}. */
    public static final String UID = "oneblock:variator_assembler";

    /** Number of output candidate slots. */
    private static final int CANDIDATE_COUNT = 3;

    /** Pixel coordinates of the three input slots (upgrade, orb, catalyst) */
    private static final int[][] INPUT_SLOTS = new int[][]{{20, 2}, {56, 2}, {38, 46}};

    /** Pixel coordinates of the three output-candidate slots along the bottom row */
    private static final int[][] OUTPUT_SLOTS = new int[][]{{8, 84}, {38, 84}, {68, 84}};

    private final IDrawable background;
    private final String lang;
    private final IDrawable icon;

    /**
     * Loads the JEI Variator Assembler background texture and creates the category icon.
     *
     * @param guiHelper the JEI gui helper, provides background & icon rendering methods
     */
    public CategoryHinekoraLock(IGuiHelper guiHelper) {
        // The background is 94 by 125 pixels; every slot position and the EU text row at y=111
        // must fit inside it.
        this.background = guiHelper.createDrawable(
                new ResourceLocation(
                        "oneblock",
                        "textures/gui/jei/variator_assembler.png"
                ),
                0,
                0,
                /* width: */ 94,
                /* height: */ 125
        );

        this.lang = "jei.category.oneblock.variator_assembler.name";
        this.icon = guiHelper.createDrawableIngredient(new ItemStack(ItemRegistry.ITEM_HINEKORA_LOCK));
    }

    /** @return the JEI category id string, returns the {@link #UID} constant here */
    @Override
    public String getUid() {
        return UID;
    }

    /** @return the category's icon, the Hinekora lock item */
    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /** @return the display-title used for the category, translated from the lang key defined in the constructor */
    @Override
    public String getTitle() {
        // Translates the key stored in the constructor each time it is called, so the title
        // follows the current language.
        return I18n.func_135052_a(lang);
    }

    /** @return the formatted mod-name tag shown beneath the category title */
    @Override
    public String getModName() {
        // The § characters are Minecraft formatting codes that colour the parts of the text that
        // follow them.
        return "§6Northwind§9 | §bOneBlock";
    }

    /** @return the slot-grid background drawable */
    @Override
    public IDrawable getBackground() {
        return background;
    }

    /**
     * Lays out the fixed slot positions. The three input slots (indices 0-2) and three output slots
     * (indices 3-5) are constant across recipes; only the wrapper's stacks change.
     */
    @Override
    public void setRecipe(IRecipeLayout recipeLayout, RecipeWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup isg = recipeLayout.getItemStacks();

        isg.init(0, true, INPUT_SLOTS[0][0], INPUT_SLOTS[0][1]);
        isg.init(1, true, INPUT_SLOTS[1][0], INPUT_SLOTS[1][1]);
        isg.init(2, true, INPUT_SLOTS[2][0], INPUT_SLOTS[2][1]);
        // The wrapper's input stacks go into slots 0-2 in the same order as getIngredients lists
        // them.
        isg.set(0, recipeWrapper.chip);
        isg.set(1, recipeWrapper.orb);
        isg.set(2, recipeWrapper.augment);
        // outputs.get(i) needs at least three entries. The main constructor always builds exactly
        // three; the copy constructor shares that list.
        for (int i = 0; i < CANDIDATE_COUNT; i++) {
            isg.init(3 + i, false, OUTPUT_SLOTS[i][0], OUTPUT_SLOTS[i][1]);
            isg.set(3 + i, recipeWrapper.outputs.get(i));
        }
    }

    /**
     * {@link IRecipeWrapper} holding the three inputs, the three output candidates and the EU cost of one
     * assembler recipe, and drawing the EU cost with a tooltip.
     */
    public static final class RecipeWrapper implements IRecipeWrapper {
        private final ItemStack chip;
        private final ItemStack orb;
        private final ItemStack augment;
        private final List<ItemStack> outputs;
        private final double eu;

        /** Bounds of the "EU: <value>" text drawn by {@link #drawInfo}; reused by {@link #getTooltipStrings} for hit-testing. */
        private int euX, euY, euW;

        /**
         * @param chip     the upgrade being modified
         * @param orb      the orb used by the recipe
         * @param augment  the catalyst stack used by the recipe
         * @param result   the stack shown in the first and third output slots
         * @param original the stack shown in the middle output slot
         * @param eu       energy required for this recipe
         */
        public RecipeWrapper(ItemStack chip, ItemStack orb, ItemStack augment, ItemStack result, ItemStack original, double eu) {
            this.chip = chip;
            this.orb = orb;
            this.augment = augment;
            this.eu = eu;

            // Fills all three candidates with result, then puts original in the middle. For
            // example, result R and original O give [R, O, R].
            List<ItemStack> outs = new ArrayList<>(Collections.nCopies(CANDIDATE_COUNT,result));
            outs.set(1,original);
            this.outputs = outs;
        }

        /** Copy constructor; used as the JEI recipe wrapper factory. */
        public RecipeWrapper(RecipeWrapper copyFrom) {
            this.chip = copyFrom.chip;
            this.orb = copyFrom.orb;
            this.augment = copyFrom.augment;
            // Shares the same outputs list and stack objects instead of copying them. The EU text
            // bounds are not copied and stay zero until drawInfo runs on this copy.
            this.outputs = copyFrom.outputs;
            this.eu = copyFrom.eu;
        }

        @Override
        public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
            String text = "EU: " + Util.toSiString(eu, 4);
            // Centres the text: with a recipe width of 94 and a text width of 40, x = (94 - 40) /
            // 2 = 27.
            int x = (recipeWidth - minecraft.field_71466_p.func_78256_a(text)) / 2;
            minecraft.field_71466_p.func_78276_b(text, x, 111, 0xE0E0E0);
            // The bounds are saved here for getTooltipStrings. Until the first draw, euW is 0, so
            // no tooltip can match.
            this.euX = x;
            this.euY = 111;
            this.euW = minecraft.field_71466_p.func_78256_a(text);
        }

        @Override
        public List<String> getTooltipStrings(int mouseX, int mouseY) {
            // The ranges are half-open, and 9 is taken as the height of one text line.
            if (mouseX >= euX && mouseX < euX + euW && mouseY >= euY && mouseY < euY + 9) {
                // Shows the whole value with US digit grouping, while the drawn text uses the
                // shorter Util.toSiString form. The long cast drops any fraction: 25_000_000_000
                // shows as "25,000,000,000".
                return Collections.singletonList("EU: " + String.format(Locale.US, "%,d", (long) eu));
            }
            return Collections.emptyList();
        }

        @Override
        public void getIngredients(IIngredients ingredients) {
            ingredients.setInputLists(VanillaTypes.ITEM, Arrays.asList(
                    Collections.singletonList(chip),
                    Collections.singletonList(orb),
                    Collections.singletonList(augment)
            ));
            ingredients.setOutputs(VanillaTypes.ITEM, outputs);
        }
    }

    /**
     * These are three separate stacks of the same item, so each can carry its own tags and show as
     * a different candidate.
     */
    private static final ItemStack CURSED_UPGRADE = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
    private static final ItemStack CURSED_UPGRADE_SEALED = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
    private static final ItemStack CURSED_UPGRADE_T7 = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
    private static final ItemStack SEAL_ORB = new ItemStack(ItemRegistry.ITEM_RECOMBINATION_SEAL);
    private static final ItemStack CORE_ORB = new ItemStack(ItemRegistry.ITEM_RECOMBINATION_CORE);
    private static final ItemStack ANNULMENT_ORB = new ItemStack(ItemRegistry.ITEM_ANNULMENT);
    private static final ItemStack LUXURIOUS_ANNULMENT_ORB = new ItemStack(ItemRegistry.ITEM_LUXURIOUS_ANNULMENT);
    /**
     * The stack size is the number of Hinekora choice items shown in the catalyst slot for that
     * recipe.
     */
    private static final ItemStack CATALYST_REROLL = new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE,1);
    private static final ItemStack CATALYST_ANNULMENT = new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE,8);
    private static final ItemStack CATALYST_LUX_ANNULMENT = new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE,10);
    private static final ItemStack CATALYST_CORRUPTION = new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE,32);
    private static final ItemStack CATALYST_RECOMBINE = new ItemStack(ItemRegistry.ITEM_HINEKORA_CHOICE,24);

    /**
     * Tags the display stacks and registers the variator assembler recipes, their wrapper factory and the
     * Hinekora lock catalyst with JEI under {@link #UID}.
     *
     * @param registry the JEI mod-registry handle
     */
    public static void registerCategory(IModRegistry registry) {
        // Tags go onto the shared static stacks before the wrappers are built. Each wrapper holds
        // these same stack objects, so JEI sees the tagged stacks. Running this again writes the
        // same values.
        CURSED_UPGRADE_SEALED.func_77983_a(CursedTags.SEALED, new NBTTagByte((byte)1));
        CURSED_UPGRADE_T7.func_77983_a(CursedTags.RECOMBINED, new NBTTagByte((byte)1));
        CURSED_UPGRADE.func_77983_a("no-display", new NBTTagByte((byte)1));
        CURSED_UPGRADE_SEALED.func_77983_a("no-display", new NBTTagByte((byte)1));
        CURSED_UPGRADE_T7.func_77983_a("no-display", new NBTTagByte((byte)1));

        // The recombine recipe uses the plain upgrade as both chip and orb and has a fixed cost of
        // 25,000,000,000 EU. Because its result and original are the same stack, all three
        // candidates show CURSED_UPGRADE_T7.
        registry.addRecipes(Arrays.asList(
                new RecipeWrapper(CURSED_UPGRADE,CORE_ORB,CATALYST_REROLL,CURSED_UPGRADE,CURSED_UPGRADE, CursedOrb.REROLL.eu),
                new RecipeWrapper(CURSED_UPGRADE,ANNULMENT_ORB,CATALYST_ANNULMENT,CURSED_UPGRADE,CURSED_UPGRADE, CursedOrb.ANNULMENT.eu),
                new RecipeWrapper(CURSED_UPGRADE,LUXURIOUS_ANNULMENT_ORB,CATALYST_LUX_ANNULMENT,CURSED_UPGRADE,CURSED_UPGRADE, CursedOrb.LUX_ANNULMENT.eu),
                new RecipeWrapper(CURSED_UPGRADE,SEAL_ORB,CATALYST_CORRUPTION,CURSED_UPGRADE_SEALED,CURSED_UPGRADE, CursedOrb.CORRUPTION.eu),
                new RecipeWrapper(CURSED_UPGRADE,CURSED_UPGRADE,CATALYST_RECOMBINE,CURSED_UPGRADE_T7,CURSED_UPGRADE_T7, CursedOrb.RECOMBINE_EU )
        ), UID);
        // The recipe class is the wrapper itself, so the factory is the copy constructor and only
        // shares fields.
        registry.handleRecipes(RecipeWrapper.class, RecipeWrapper::new, UID);
        // Shows the Hinekora lock as the item that performs this category's recipes.
        registry.addRecipeCatalyst(new ItemStack(ItemRegistry.ITEM_HINEKORA_LOCK), UID);
    }
}
