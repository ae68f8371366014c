package com.prototype.oneblock.common.onedrill.tempchip;

import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Data model for a "Temp Chip" item: a timed set of drill modifiers. Stored on
 * the item's NBT under {@link #NBT_KEY}:
 *
 * <pre>
 * tc: { g: groupId, t: tier, d: durationTicks,
 *       s: [ { type: statName, action: actionName, v: value }, ... ] }
 * </pre>
 *
 * Display helpers (formatted stat values, localized duration) live here so
 * renderers only need to call these methods.
 */
public final class TempChipData {

    /** NBT key of the payload on the item's compound. */
    public static final String NBT_KEY = "tc";

    /**
     * The lang keys end in "hours", "minutes" or "seconds", and each takes one argument.
     */
    private static final String TIME_KEY_PREFIX = "item.oneblock:temp_chip.time.";

    /**
     * displayValue appends "%" to these stats. All others stay plain.
     */
    private static final EnumSet<OneDrillStatType> PERCENT_STATS =
            EnumSet.of(OneDrillStatType.COINS,
                    OneDrillStatType.LUCKY_CHEST_CHANCE,
                    OneDrillStatType.MORB_CHANCE,
                    OneDrillStatType.BLOCK_VOID,
                    OneDrillStatType.UPGRADE_AMPLIFIER);

    /** Resource group id. */
    public String groupId = "";
    /** Tier. */
    public int tier;
    /** Duration in ticks. */
    public int durationTicks;
    /** The wrapped modifiers. */
    public List<OneDrillModifier> modifiers = new ArrayList<>();

    public TempChipData() {
    }

    /**
     * The list is kept as given, not copied.
     */
    public TempChipData(String groupId, int tier, int durationTicks, List<OneDrillModifier> modifiers) {
        this.groupId = groupId;
        this.tier = tier;
        this.durationTicks = durationTicks;
        this.modifiers = modifiers;
    }

    /** Reads the temp-chip payload off the stack, or null if absent/invalid. */
    @Nullable
    public static TempChipData read(ItemStack stack) {
        if (stack.func_190926_b()) return null;
        NBTTagCompound root = stack.func_77978_p();
        // 10 = compound tag type
        if (root == null || !root.func_150297_b(NBT_KEY, 10)) return null;
        return fromNBT(root.func_74775_l(NBT_KEY));
    }

    /** Writes this payload onto the stack under {@link #NBT_KEY}. */
    public void write(ItemStack stack) {
        stack.func_77983_a(NBT_KEY, toNBT());
    }

    public NBTTagCompound toNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("g", this.groupId);
        nbt.func_74768_a("t", this.tier);
        nbt.func_74768_a("d", this.durationTicks);
        NBTTagList list = new NBTTagList();
        for (OneDrillModifier modifier : this.modifiers) {
            // Null modifiers and typeless modifiers are dropped. A chip holding only these writes
            // an empty list, and fromNBT rejects that.
            if (modifier == null || modifier.type == null) continue;
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("type", modifier.type.name());
            // A null action is written as ADD, matching the default in displayValue.
            entry.func_74778_a("action", (modifier.action == null ? OneDrillModifier.Action.ADD : modifier.action).name());
            entry.func_74768_a("v", modifier.value);
            list.func_74742_a(entry);
        }
        nbt.func_74782_a("s", list);
        return nbt;
    }

    /**
     * Parses a payload. Any unknown stat or action string yields null rather than
     * a partial modifier list; so does a payload without modifiers or without a
     * positive duration.
     */
    @Nullable
    public static TempChipData fromNBT(NBTTagCompound nbt) {
        if (nbt == null) return null;
        TempChipData data = new TempChipData();
        // Missing keys read as "" or 0. A missing "d" therefore fails the duration check below.
        data.groupId = nbt.func_74779_i("g");
        data.tier = nbt.func_74762_e("t");
        data.durationTicks = nbt.func_74762_e("d");
        // 10 restricts the list to compound entries. A list of any other element type reads as
        // empty and is rejected below.
        NBTTagList list = nbt.func_150295_c("s", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            OneDrillStatType type = parseStat(entry.func_74779_i("type"));
            // A single unknown stat, for example after an enum constant is renamed, rejects the
            // whole chip.
            if (type == null) return null;
            OneDrillModifier.Action action = parseAction(entry.func_74779_i("action"));
            if (action == null) return null;
            OneDrillModifier modifier = new OneDrillModifier();
            modifier.type = type;
            modifier.action = action;
            modifier.value = entry.func_74762_e("v");
            data.modifiers.add(modifier);
        }
        // This check runs after parsing, so a chip with modifiers but zero ticks is still
        // rejected.
        if (data.modifiers.isEmpty() || data.durationTicks <= 0) return null;
        return data;
    }

    @Nullable
    private static OneDrillStatType parseStat(String name) {
        // Exact, case-sensitive match. Unlike Enum.valueOf, an unknown or null name returns null
        // instead of throwing.
        for (OneDrillStatType type : OneDrillStatType.values()) {
            if (type.name().equals(name)) return type;
        }
        return null;
    }

    @Nullable
    private static OneDrillModifier.Action parseAction(String name) {
        for (OneDrillModifier.Action action : OneDrillModifier.Action.values()) {
            if (action.name().equals(name)) return action;
        }
        return null;
    }

    /** Compact duration, e.g. "18m" / "1h 30m" / "45s". */
    public static String formatDuration(int ticks) {
        if (ticks < 0) ticks = 0;
        // 20 ticks per second, truncated. 108000 ticks gives "1h 30m", 21600 gives "18m", and 1199
        // gives "59s". Once minutes show, seconds are dropped, so 90 s reads "1m".
        int totalSeconds = ticks / 20;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) return String.format("%dh %02dm", hours, minutes);
        if (minutes > 0) return minutes + "m";
        return seconds + "s";
    }

    /** Client: duration with localized units. */
    @SideOnly(Side.CLIENT)
    public static String formatDurationLocalized(int ticks) {
        // The same arithmetic as formatDuration; keep both in step.
        if (ticks < 0) ticks = 0;
        int totalSeconds = ticks / 20;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            // Minutes are padded to two digits here, as in "1h 05m", and passed as a string.
            return I18n.func_135052_a(TIME_KEY_PREFIX + "hours", hours) + " "
                    + I18n.func_135052_a(TIME_KEY_PREFIX + "minutes", String.format("%02d", minutes));
        }
        if (minutes > 0) return I18n.func_135052_a(TIME_KEY_PREFIX + "minutes", minutes);
        return I18n.func_135052_a(TIME_KEY_PREFIX + "seconds", seconds);
    }

    /**
     * Display string for a modifier row, MULTIPLIER-aware. MULTIPLIER renders as
     * "xN" (value 50 -> "x1.5") so 0 reads as 1x, not "none". Percent stats get a
     * trailing "%"; counts/resources stay plain.
     */
    public String displayValue(int index) {
        // Out-of-range index or a missing modifier yields "" instead of throwing.
        if (modifiers == null || index < 0 || index >= modifiers.size()) return "";
        OneDrillModifier mod = modifiers.get(index);
        if (mod == null || mod.type == null) return "";
        return displayValue(mod);
    }

    public static String displayValue(OneDrillModifier mod) {
        // A null action is shown as ADD, as toNBT writes it.
        OneDrillModifier.Action action = mod.action == null ? OneDrillModifier.Action.ADD : mod.action;
        if (action == OneDrillModifier.Action.MULTIPLIER) {
            // 50 -> 1.5 -> "x1.5"; 0 -> 1 -> "x1"; 1000 -> 11 -> "x11". A negative value divides,
            // as the action applies it: -50 -> 1 / 1.5 -> "x0.67".
            float multiplier = mod.value < 0 ? 100F / (100 - mod.value) : (mod.value + 100) * 0.01F;
            return "x" + trimTrailingZeros(OneDrillStatType.THOUSANDS_FORMAT.format(multiplier));
        }
        // The slot count shows as the raw value, with no "+" and no "%".
        if (mod.type == OneDrillStatType.UPGRADE_AMPLIFIER_SLOTS) return String.valueOf(mod.value);
        String number = trimTrailingZeros(String.valueOf(mod.type.format(mod.value)));
        if (PERCENT_STATS.contains(mod.type)) number += "%";
        // Only positive ADD values get "+". Zero shows with no sign.
        if (action == OneDrillModifier.Action.ADD && mod.value > 0) {
            return "+" + number;
        }
        return number;
    }

    /** "2.50" -> "2.5", "0.40" -> "0.4", "3.00" -> "3"; "1,500.25" -> "1,500.25". */
    private static String trimTrailingZeros(String value) {
        // Strings without '.' or ',' are returned unchanged, so "100" is never cut to "1".
        if (value.indexOf('.') < 0 && value.indexOf(',') < 0) return value;
        int end = value.length();
        while (end > 0 && value.charAt(end - 1) == '0') end--;
        // After the zeros, one trailing separator is dropped: "3.00" becomes "3".
        if (end > 0 && (value.charAt(end - 1) == '.' || value.charAt(end - 1) == ',')) end--;
        return value.substring(0, end);
    }
}
