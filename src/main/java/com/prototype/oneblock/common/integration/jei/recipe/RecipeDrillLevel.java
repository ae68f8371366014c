package com.prototype.oneblock.common.integration.jei.recipe;

import com.prototype.oneblock.common.onedrill.OneDrillConfig;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Read-only snapshot of upgrading the OneDrill to a single level: the required item, its count and the stats
 * gained. It reads the drill config through public accessors only and never modifies anything.
 */
public class RecipeDrillLevel {

    /** One stat bonus gained when reaching this level. */
    public static final class StatGain {
        public final OneDrillStatType type;
        public final int value;

        StatGain(OneDrillStatType type,int value) { this.type = type; this.value = value; }
    }

    private final int level;
    private final ItemStack requiredItem;
    private final int requiredCount;
    private final List<StatGain> stats;

    /**
     * Creates the snapshot for reaching one level.
     * @param level The level number reached (starting at 1).
     * @param requiredItem The upgrade material for this level.
     * @param requiredCount How many of the material are needed.
     * @param gained The stat bonuses gained at this level.
     */
    public RecipeDrillLevel(int level, ItemStack requiredItem, int requiredCount, Object2IntAVLTreeMap<OneDrillStatType> gained) {
        this.level = level;
        this.requiredItem = requiredItem;
        this.requiredCount = requiredCount;
        this.stats = collectStats(gained);
    }

    /**
     * Builds a snapshot for every level up of the live drill config.
     * @return One entry per level, in level order (index 0 = reaching level 1).
     * The list is empty while no config is loaded.
     */
    public static List<RecipeDrillLevel> allRecipes() {
        OneDrillConfig config = OneDrillConfig.config;
        // Returns an empty list while no config is loaded, rather than failing on null.
        if(config == null) return Collections.emptyList();
        List<RecipeDrillLevel> recipes = new ArrayList<>(config.getMaxLevel());
        // Config levels are indexed from 0, but the recorded level number starts at 1: index 0
        // becomes level 1.
        for(int level = 0; level < config.getMaxLevel(); level++) {
            recipes.add(new RecipeDrillLevel(level + 1,config.getLevelUpItem(level),config.getLevelUpItemCount(level),config.getStatsFromLevelUp(level)));
        }
        return recipes;
    }

    /**
     * Walks the enum in declaration order, so stats always come out in the same order whatever
     * order the map keeps. Absent stats read as the map's default return value.
     */
    private static List<StatGain> collectStats(Object2IntAVLTreeMap<OneDrillStatType> gained) {
        List<StatGain> stats = new ArrayList<>();
        for(OneDrillStatType type : OneDrillStatType.values()) {
            int value = gained.getInt(type);
            // Only zero values are left out; negative values are kept as stat gains.
            if(value != 0) stats.add(new StatGain(type,value));
        }
        return stats;
    }

    /** @return The level number this recipe reaches. */
    public int getLevel() { return level; }

    /** @return The upgrade material stack. */
    public ItemStack getRequiredItem() { return requiredItem; }

    /** @return How many of the material are needed. */
    public int getRequiredCount() { return requiredCount; }

    /** @return The stat bonuses gained at this level, in stat order; unchanged stats are omitted. */
    public List<StatGain> getStats() { return stats; }
}
