package com.prototype.oneblock.common.onedrill;

import java.util.List;

public class OneDrillUpgradeDef
{
    public int limit;
    public List<OneDrillModifier> modifiers;
    public List<List<OneDrillModifier>> tieredModifiers;

    public List<OneDrillModifier> getModifiersForTier(int tier)
    {
        // Tiers 0 and 1 use modifiers, and tier 2 uses tieredModifiers entry 0. With 2 entries, or
        // with no tieredModifiers, tier 4 falls back to modifiers.
        if (tier > 1 && this.tieredModifiers != null && tier - 2 < this.tieredModifiers.size())
        {
            return this.tieredModifiers.get(tier - 2);
        }
        return this.modifiers;
    }
}
