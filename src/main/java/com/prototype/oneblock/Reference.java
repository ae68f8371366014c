/*
 * Holds the compile-time strings that the @Mod annotation on OneBlockMod reads. MOD_ID also serves
 * as the namespace for the blocks' ResourceLocation ids.
 */
package com.prototype.oneblock;

import javax.annotation.Nonnull;

public class Reference {
    public static final String MOD_ID = "oneblock";
    public static final String MOD_NAME = "§6Borealis§9 | §bOneBlock";
    public static final String MOD_VERSION = "1.0";
    public static final String MOD_DEPENDENCIES = "after:jei;after:ftbquests";

    @SuppressWarnings("ConstantConditions")
    @Nonnull
    public static <T> T injected() {
        return null;
    }
}
