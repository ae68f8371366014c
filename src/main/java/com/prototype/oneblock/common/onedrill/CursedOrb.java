package com.prototype.oneblock.common.onedrill;

import com.prototype.oneblock.common.registry.ItemRegistry;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Helper enum mapping orb items to their EU cost.
 */
public enum CursedOrb
{
    REROLL(5e9),
    ANNULMENT(8e9),
    LUX_ANNULMENT(8e9),
    CORRUPTION(1.2e10);

    public static final double RECOMBINE_EU = 2.5e10;

    public final double eu;

    CursedOrb(double eu)
    {
        this.eu = eu;
    }

    /**
     * The mapping is resolved at call time, so the registry fields are read when called, not when
     * the enum is initialised.
     */
    public Item item()
    {
        switch (this)
        {
            case REROLL:
                return ItemRegistry.ITEM_RECOMBINATION_CORE;
            case ANNULMENT:
                return ItemRegistry.ITEM_ANNULMENT;
            case LUX_ANNULMENT:
                return ItemRegistry.ITEM_LUXURIOUS_ANNULMENT;
            case CORRUPTION:
                return ItemRegistry.ITEM_RECOMBINATION_SEAL;
            default:
                // Unreachable while every constant has a case. A new constant without one throws
                // here.
                throw new AssertionError();
        }
    }

    /**
     * Finds an enum element associated with the {@link Item}.
     * @param item item to find
     * @return enum element, {@code null} if such cannot be found
     */
    @Nullable
    public static CursedOrb fromItem(Item item)
    {
        // A linear scan that returns the first match, so each item should belong to only one
        // constant.
        for (CursedOrb orb : values())
        {
            if (orb.item() == item)
            {
                return orb;
            }
        }
        return null;
    }

    @Nullable
    public static CursedOrb fromStack(ItemStack stack)
    {
        // Empty stacks give null without their item being looked at.
        return stack.func_190926_b() ? null : fromItem(stack.func_77973_b());
    }
}
