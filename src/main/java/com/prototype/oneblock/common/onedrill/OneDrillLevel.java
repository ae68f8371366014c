/*
 * Describes one level-up step: the item and count required, and the stat modifiers applied.
 */
package com.prototype.oneblock.common.onedrill;

import java.util.List;

import net.minecraft.item.ItemStack;

public class OneDrillLevel
{
    public ItemStack requiredItem;
    public int requiredCount;
    public List<OneDrillModifier> modifiers;
}
