/*
 * Builds the OneDrill level table from parsed JSON and answers queries about it by level number.
 * The constructor walks the levels in order, applying each level's modifiers to a copy of the
 * running stats, and keeps both the cumulative stats and the per-level gain. The loader publishes
 * the result in the static config field that callers read.
 */
package com.prototype.oneblock.common.onedrill;

import com.prototype.oneblock.common.enums.OneDrillUpgradeType;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * The loaded OneDrill leveling table. Call {@link #getStatsForLevel(int)} or {@link #getLevelUpItem(int)} to query data
 * about different levels.
 *
 * @see OneDrillConfigLoader
 */
public final class OneDrillConfig
{
    /**
     * Shared answer for levels past the table, returned by reference, so changing it changes what
     * every later out-of-range query sees.
     */
    public static final Object2IntAVLTreeMap<OneDrillStatType> EMPTY_STATS = new Object2IntAVLTreeMap<>();

    /**
     * Assigned by OneDrillConfigLoader.load only on success, so it stays null before the first
     * good load and keeps the earlier table after a failed one.
     */
    public static OneDrillConfig config;

    /**
     * Index 0 holds the default stats and index n the stats after n level-ups, giving one more
     * entry than there are levels.
     */
    private final ArrayList<OneDrillStats> statsForLevel = new ArrayList<>();
    /**
     * Index n holds the change in each stat going from level n to n + 1, so it has exactly one
     * entry per level.
     */
    private final ArrayList<Object2IntAVLTreeMap<OneDrillStatType>> statsFromLevelUp = new ArrayList<>();

    private final List<OneDrillLevel> levels;
    private final HashMap<OneDrillUpgradeType, OneDrillUpgradeDef> upgrades;

    public OneDrillConfig(OneDrillJsonConfig json)
    {
        this.levels = json.levels;
        this.upgrades = json.upgrades;
        Object2IntAVLTreeMap<OneDrillStatType> defaultStatsConverted = new Object2IntAVLTreeMap<>();
        defaultStatsConverted.putAll(json.defaultStats);
        OneDrillStats currentStats = new OneDrillStats(defaultStatsConverted);
        this.statsForLevel.add(currentStats);

        for (OneDrillLevel level : json.levels)
        {
            // Example: a stat at 10 that this level's modifiers raise to 15 stores 15 in
            // statsForLevel and a diff of 5.
            Object2IntAVLTreeMap<OneDrillStatType> previousLevelStats = currentStats.getAllStats();
            currentStats = currentStats.copy();
            for (OneDrillModifier modifier : level.modifiers)
            {
                currentStats.apply(modifier);
            }
            this.statsForLevel.add(currentStats);
            Object2IntAVLTreeMap<OneDrillStatType> newLevelStatsDiff = currentStats.getAllStats().clone();
            // Every stat type is written, not only the changed ones, so unchanged stats get an
            // explicit 0 diff.
            for (OneDrillStatType stat : OneDrillStatType.values())
            {
                newLevelStatsDiff.put(stat, newLevelStatsDiff.getInt(stat) - previousLevelStats.getInt(stat));
            }
            this.statsFromLevelUp.add(newLevelStatsDiff);
        }
    }

    public OneDrillStats getStatsForLevel(int level)
    {
        // Valid levels run from 0 to getMaxLevel(), and anything else makes the list throw
        // IndexOutOfBoundsException.
        return this.statsForLevel.get(level);
    }

    public ItemStack getLevelUpItem(int level)
    {
        // At or past the last level there is no further level-up, so an empty stack is returned.
        if (level >= this.levels.size())
        {
            return ItemStack.field_190927_a;
        }
        return this.levels.get(level).requiredItem;
    }

    public int getLevelUpItemCount(int level)
    {
        if (level >= this.levels.size())
        {
            return 0;
        }
        return this.levels.get(level).requiredCount;
    }

    public OneDrillUpgradeDef getUpgradeDefinition(OneDrillUpgradeType upgrade)
    {
        return this.upgrades.get(upgrade);
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getStatsFromLevelUp(int level)
    {
        if (level >= this.statsFromLevelUp.size())
        {
            return EMPTY_STATS;
        }
        return this.statsFromLevelUp.get(level);
    }

    public int getMaxLevel()
    {
        // Equals the number of level entries, so getStatsForLevel(getMaxLevel()) is the highest
        // valid stats query.
        return this.levels.size();
    }
}
