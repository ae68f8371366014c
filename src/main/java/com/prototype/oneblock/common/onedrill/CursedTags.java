/*
 * Holds the NBT key names for cursed upgrade states, plus three checks that each read a boolean
 * flag from a stack's tag data.
 */
package com.prototype.oneblock.common.onedrill;

import net.minecraft.item.ItemStack;

public class CursedTags {
    public static final String NO_DISPLAY = "no-display";
    public static String RECOMBINED = "recombined";
    public static String SEALED = "sealed";
    public static String ANNULLED = "annulled";
    public static String REROLLED = "rerolled";
    public static String MIRRORED = "mirrored";
    public static String MIRROR_COUNT = "mirror_count";

    /**
     * The null check comes first, so a stack with no tag data reports false instead of failing; a
     * missing key also reads as false.
     */
    public static boolean isSealed(ItemStack stack) {
        return stack.func_77978_p() != null && stack.func_77978_p().func_74767_n(SEALED);
    }

    public static boolean isRecombined(ItemStack stack) {
        return stack.func_77978_p() != null && stack.func_77978_p().func_74767_n(RECOMBINED);
    }

    public static boolean isMirrored(ItemStack stack) {
        return stack.func_77978_p() != null && stack.func_77978_p().func_74767_n(MIRRORED);
    }
}
