/*
 * Adds a translation key's numbered description lines to a tooltip, on the client only.
 */
package com.prototype.oneblock.common.item;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Common tooltip helper.
 */
public final class TooltipUtil
{
    private TooltipUtil() {}

    @SideOnly(Side.CLIENT)
    public static void addDescription(String translationKey, List<String> tooltip)
    {
        // The loop stops at the first missing index, so with desc0 and desc2 defined only desc0 is
        // shown, and with no desc0 nothing is added.
        for (int i = 0; I18n.func_188566_a(translationKey + ".desc" + i); i++)
        {
            tooltip.add(I18n.func_135052_a(translationKey + ".desc" + i));
        }
    }
}
