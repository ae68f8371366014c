/*
 * Cursed drill upgrade item whose rolled modifiers live in the stack's NBT and are rendered as
 * text components. getTooltip is the entry point: addModInfo turns each mod compound into a
 * colored line grouped as unique, normal or disadvantageous, then notes for the mirrored, sealed
 * and advanced-info states are appended. The same lines feed the item tooltip and
 * buildHoverTooltip, which applyUpgradeHover attaches to chat messages. Recombined stacks get
 * their own translation suffix and model, and the constructor's event bus registration is what
 * lets modelRegistryEvent register both model variants.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.enums.OneDrillUpgradeType;
import com.prototype.oneblock.common.onedrill.CursedTags;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCursedUpgrade extends ItemDrillUpgrade {
    /**
     * How a mod's stored integer is displayed; chosen per mod through a translation entry,
     * defaulting to NORMAL.
     */
    public enum ModFormats {
        NORMAL,
        THOUSANDS {
            @Override
            protected String format(int value) {
                // Stored values are hundredths: 150 becomes 1.5 before formatting.
                return OneDrillStatType.THOUSANDS_FORMAT.format(value * 0.01f);
            }
        },
        TEN_THOUSANDS {
            @Override
            protected String format(int value) {
                // Stored values are thousandths: 1500 becomes 1.5 before formatting.
                return OneDrillStatType.TEN_THOUSANDS_FORMAT.format(value * 0.001f);
            }
        },
        MULTIPLIER {
            @Override
            protected String format(int value) {
                // Turns a percentage into a factor, ignoring sign: both 25 and -25 give (25 + 100)
                // * 0.01 = 1.25.
                return OneDrillStatType.THOUSANDS_FORMAT.format((Math.abs(value) + 100) * 0.01f);
            }
        },
        NONE;

        protected String format(int value) {
            return Integer.toString(value);
        }

        /**
         * The format name comes from the translation 'item.cursed/<id>.format_as'; when it is
         * present its text must exactly match a constant name, because valueOf throws otherwise.
         */
        public static ModFormats getFormat(String from) {
            String loc = "item.cursed/" + from + ".format_as";
            if (!net.minecraft.util.text.translation.I18n.func_94522_b(loc))
                return NORMAL;
            return valueOf(net.minecraft.util.text.translation.I18n.func_74838_a(loc));
        }

        /**
         * Builds the translation 'item.cursed/<id>' with two arguments: a colored sign and the
         * colored formatted value plus suffix. A '+' is added only for positive values, so
         * negatives rely on the formatter for their minus and zero gets no sign; red marks
         * disadvantageous mods, aqua the rest.
         */
        public static ITextComponent formatAsComponent(String from, int value, String valueAdditional, boolean disadvantageous) {
            ModFormats f = getFormat(from);
            TextFormatting color = disadvantageous ? TextFormatting.RED : TextFormatting.AQUA;
            return new TextComponentTranslation(
                    "item.cursed/" + from,
                    color + (value > 0 ? "+" : ""),
                    (color + f.format(value) + valueAdditional)
            ).func_150255_a(new Style().func_150238_a(color));
        }
    }

    /**
     * Model for recombined stacks, at the registry name plus '_recombined'; null on a dedicated
     * server.
     */
    private final ModelResourceLocation cursedRecombined;
    private final ModelResourceLocation normalCursed;

    public ItemCursedUpgrade() {
        super(OneDrillUpgradeType.CURSED, "drill_upgrade/cursed", 0);
        func_77625_d(1);
        // The model locations are client classes, which a dedicated server does not have.
        boolean client = FMLCommonHandler.instance().getSide().isClient();
        cursedRecombined = client ? new ModelResourceLocation(Objects.requireNonNull(getRegistryName()) + "_recombined", "inventory") : null;
        normalCursed = client ? new ModelResourceLocation(Objects.requireNonNull(getRegistryName()), "inventory") : null;
        // Registration is needed for modelRegistryEvent to be called.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * After the inherited entries, adds three display-only templates: sealed, recombined, and
     * recombined plus sealed.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        super.func_150895_a(tab, items);
        if (!func_194125_a(tab)) return;

        ItemStack template = new ItemStack(this);
        template.func_77983_a("no-display", new NBTTagByte((byte) 1));
        template.func_77983_a(CursedTags.SEALED, new NBTTagByte((byte) 1));
        // Copies are added because the template is changed again below.
        items.add(template.func_77946_l());

        // Clearing the tag drops SEALED so the second template is recombined only; 'no-display'
        // must then be set again.
        template.func_77982_d(null);
        template.func_77983_a("no-display", new NBTTagByte((byte) 1));
        template.func_77983_a(CursedTags.RECOMBINED, new NBTTagByte((byte) 1));
        items.add(template.func_77946_l());

        // Keeps the recombined and no-display flags from the previous step and adds SEALED.
        template.func_77983_a(CursedTags.SEALED, new NBTTagByte((byte) 1));
        items.add(template.func_77946_l());
    }

    /**
     * The superclass already appends the tier, so a recombined tier-1 stack yields
     * '<name>.t1_recombined'.
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        if (CursedTags.isRecombined(stack))
            return super.func_77667_c(stack) + "_recombined";
        return super.func_77667_c(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        ArrayList<ITextComponent> ttp = getTooltip(stack);
        // A stack without NBT gets no lines at all, not even the closing lines below.
        if (ttp == null) return;
        tooltip.addAll(ttp.stream().map(ITextComponent::func_150254_d).collect(Collectors.toList()));

        tooltip.add("");
        tooltip.add(I18n.func_135052_a("item.drill_upgrade/cursed.tooltip.1"));
        tooltip.add(I18n.func_135052_a("item.drill_upgrade/cursed.tooltip.2"));
        tooltip.add(I18n.func_135052_a("item.drill_upgrade/cursed.tooltip.3"));
    }

    /**
     * Shared component placed between joined tooltip lines.
     */
    @SuppressWarnings("Duplicates")
    private static final TextComponentString NEWLINE = new TextComponentString("\n");

    /**
     * Joins the tooltip lines into one component with newlines between them; a stack without NBT
     * makes requireNonNull throw.
     */
    public static ITextComponent buildHoverTooltip(ItemStack cursedUpgrade) {
        ArrayList<ITextComponent> ttp = Objects.requireNonNull(getTooltip(cursedUpgrade));
        TextComponentString str = new TextComponentString("");
        for (int i = 0; i < ttp.size(); i++) {
            if (i != 0) str.func_150257_a(NEWLINE);
            str.func_150257_a(ttp.get(i));
        }
        return str;
    }

    /**
     * Sets a fresh style on the component whose hover shows the upgrade's tooltip, replacing the
     * component's previous style.
     */
    public static void applyUpgradeHover(ITextComponent component, ItemStack cursedUpgrade) {
        component
                .func_150255_a(new Style().func_150209_a(new HoverEvent(
                        HoverEvent.Action.SHOW_TEXT, buildHoverTooltip(cursedUpgrade)
                )));
    }

    /**
     * Shared blank line used as a section separator.
     */
    private static final TextComponentString EMPTY = new TextComponentString("");

    /**
     * Returns null when the stack has no NBT. Advanced mode is possible only on the client and
     * only while the GuiScreen key check passes. Order: mod sections, then the mirrored note, then
     * the sealed note, then a hint about advanced info.
     */
    public static ArrayList<ITextComponent> getTooltip(ItemStack cursed) {
        NBTTagCompound nbt = cursed.func_77978_p();
        if (nbt == null) return null;

        boolean advancedTooltips = FMLCommonHandler.instance().getSide().isClient() && GuiScreen.func_146272_n();

        ArrayList<ITextComponent> result = addModInfo(nbt, advancedTooltips);

        if (CursedTags.isMirrored(cursed)) {
            result.add(EMPTY);
            result.add(new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.mirrored"));
        }

        if (CursedTags.isSealed(cursed)) {
            result.add(EMPTY);
            result.add(advancedTooltips ?
                    new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.sealed_advanced") :
                    new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.sealed")
            );
        }

        // Display-only stacks and advanced mode both skip the hint, so creative templates show
        // only their state notes.
        if (!nbt.func_74764_b("no-display") && !advancedTooltips) {
            result.add(EMPTY);
            result.add(new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.advanced_info"));
        }

        return result;
    }

    /**
     * Captures a legacy color code; a color code resets earlier formatting, so strikethrough has
     * to be reinserted after each one.
     */
    private static final Pattern COLOR_PATTERN = Pattern.compile("§([0-9a-f])");

    /**
     * Reads the 'm' list of mod compounds and builds the sectioned lines. Each compound holds an
     * id, 'd' (disadvantageous), 'a' (annulled), 'v' (value) and, for advanced mode, 'o', 'min',
     * 'max' and its own 'm' multiplier, which is unrelated to the outer list.
     */
    private static ArrayList<ITextComponent> addModInfo(NBTTagCompound nbt, boolean advancedTooltips) {
        ArrayList<ITextComponent> result = new ArrayList<>();
        // Display-only stacks have no mods, so all sections, headers and counters are skipped.
        if (nbt.func_74764_b("no-display")) return result;

        ArrayList<ITextComponent> uniqueLines = new ArrayList<>();
        ArrayList<ITextComponent> normalLines = new ArrayList<>();
        ArrayList<ITextComponent> disadvantageousLines = new ArrayList<>();

        NBTTagList mods = nbt.func_150295_c("m", Constants.NBT.TAG_COMPOUND);
        for (NBTBase nbtBase : mods) {
            NBTTagCompound mod = (NBTTagCompound) nbtBase;
            String id = mod.func_74779_i("id");
            boolean disadvantageous = mod.func_74767_n("d");
            boolean annul = mod.func_74767_n("a");
            int v = mod.func_74762_e("v");

            // Disadvantageous mods use a 'd/' prefixed id, so they have their own text and format
            // entries.
            String modTypeId = disadvantageous ? "d/" + id : id;
            ModFormats format = ModFormats.getFormat(modTypeId);

            String valAdditional = "";
            if (advancedTooltips) {
                int min = mod.func_74762_e("min");
                int max = mod.func_74762_e("max");
                valAdditional = " (" + format.format(min) + " - " + format.format(max) + ")";
                // Advanced mode shows the 'o' value with its min–max range instead of 'v', e.g. '
                // (10 - 20)' for NORMAL.
                v = mod.func_74762_e("o");
            }

            ITextComponent component = new TextComponentString("- ")
                    .func_150257_a(ModFormats.formatAsComponent(modTypeId, v, valAdditional, disadvantageous));

            if (advancedTooltips) {
                int m = mod.func_74762_e("m");
                // The multiplier suffix appears only when the format is not NONE, the key exists
                // and it differs from 100, e.g. m = 150 gives ' x150%'.
                if (format != ModFormats.NONE && mod.func_74764_b("m") && m != 100) {
                    component
                            .func_150257_a(
                                    new TextComponentString(" x" + m + "%")
                                            .func_150255_a(new Style().func_150238_a(TextFormatting.GREEN).func_150217_b(true))
                            );
                }
            }

            // Annulled lines get strikethrough and are then flattened to formatted text, with '§m'
            // added after every color code so the strike covers each colored part.
            if (annul) {
                component.func_150256_b().func_150225_c(true);

                component = new TextComponentString(
                        COLOR_PATTERN.matcher(component.func_150254_d()).replaceAll("§$1§m")
                );
            }

            // The unique prefix is checked first, so a unique mod stays in the unique group even
            // when disadvantageous.
            if (id.startsWith("unique/")) {
                uniqueLines.add(component);
            } else if (disadvantageous) {
                disadvantageousLines.add(component);
            } else {
                normalLines.add(component);
            }
        }

        // The unique header and its trailing blank appear only when unique mods exist; the normal
        // and disadvantageous headers are always added, even when empty.
        if (!uniqueLines.isEmpty()) {
            result.add(new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.unique"));
            result.addAll(uniqueLines);
            result.add(EMPTY);
        }
        result.add(new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.normal"));
        result.addAll(normalLines);
        result.add(EMPTY);
        result.add(new TextComponentTranslation("item.drill_upgrade/cursed.tooltip.disadvantageous"));
        result.addAll(disadvantageousLines);

        // Reroll, annul and mirror counters each appear only when their tag exists.
        if (nbt.func_74764_b(CursedTags.REROLLED)) {
            result.add(EMPTY);
            result.add(new TextComponentTranslation(
                    "item.drill_upgrade/cursed.tooltip.rerolled",
                    TextFormatting.LIGHT_PURPLE + "" + nbt.func_74762_e(CursedTags.REROLLED)
            ));
        }

        if (nbt.func_74764_b(CursedTags.ANNULLED)) {
            result.add(EMPTY);
            result.add(new TextComponentTranslation(
                    "item.drill_upgrade/cursed.tooltip.annulled",
                    TextFormatting.LIGHT_PURPLE + "" + nbt.func_74762_e(CursedTags.ANNULLED)
            ));
        }

        if (nbt.func_74764_b(CursedTags.MIRROR_COUNT)) {
            result.add(EMPTY);
            result.add(new TextComponentTranslation(
                    "item.drill_upgrade/cursed.tooltip.mirror_count",
                    TextFormatting.GOLD + "" + nbt.func_74762_e(CursedTags.MIRROR_COUNT)
            ));
        }

        return result;
    }

    /**
     * Picks the model per stack from the recombined flag; both locations are built only on the
     * client.
     */
    @Override
    public void registerModels() {
        ModelLoader.setCustomMeshDefinition(this, stack -> {
            if (CursedTags.isRecombined(stack)) return cursedRecombined;
            return normalCursed;
        });
    }

    /**
     * Registers both variants so they are loaded alongside the mesh definition.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void modelRegistryEvent(ModelRegistryEvent event) {
        ModelBakery.registerItemVariants(this, cursedRecombined, normalCursed);
    }
}
