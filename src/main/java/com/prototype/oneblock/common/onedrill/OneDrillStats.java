/*
 * Tracks a drill's stats as base values, computed values and, for each stat, the accumulated
 * amount of each modifier action. apply merges a modifier into its action's running total with
 * Action.combine. It then rebuilds only that stat from its base value, so the stat's computed
 * value reflects its base and every modifier applied to it. copy duplicates all three maps,
 * including each inner action map, so a copy can take further modifiers without changing the
 * original.
 */
package com.prototype.oneblock.common.onedrill;

import com.prototype.oneblock.common.onedrill.OneDrillModifier;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectAVLTreeMap;

public class OneDrillStats {
    private final Object2IntAVLTreeMap<OneDrillStatType> baseStats;
    private final Object2IntAVLTreeMap<OneDrillStatType> computedStats;
    private final Object2ObjectAVLTreeMap<OneDrillStatType, Object2IntAVLTreeMap<OneDrillModifier.Action>> statsModifiers;

    public OneDrillStats(Object2IntAVLTreeMap<OneDrillStatType> baseStats) {
        // The given map is kept as the base, and the computed values start as a clone of it.
        this.baseStats = baseStats;
        this.computedStats = baseStats.clone();
        this.statsModifiers = new Object2ObjectAVLTreeMap<>();
    }

    public OneDrillStats(
            Object2IntAVLTreeMap<OneDrillStatType> baseStats,
            Object2IntAVLTreeMap<OneDrillStatType> computedStats,
            Object2ObjectAVLTreeMap<OneDrillStatType, Object2IntAVLTreeMap<OneDrillModifier.Action>> statsModifiers) {
        this.baseStats = baseStats;
        this.computedStats = computedStats;
        this.statsModifiers = statsModifiers;
    }

    public OneDrillStats copy() {
        Object2ObjectAVLTreeMap<OneDrillStatType, Object2IntAVLTreeMap<OneDrillModifier.Action>> statsModifiers = this.statsModifiers.clone();
        // Cloning the outer map still shares the inner action maps, so each one is replaced by its
        // own clone.
        statsModifiers.replaceAll((t, v) -> this.statsModifiers.get(t).clone());
        return new OneDrillStats(this.baseStats.clone(), this.computedStats.clone(), statsModifiers);
    }

    public OneDrillStats apply(OneDrillModifier modifier) {
        Object2IntAVLTreeMap<OneDrillModifier.Action> actions = statsModifiers.computeIfAbsent(modifier.type, k -> new Object2IntAVLTreeMap<>());
        // On the first modifier for an action, getInt yields the map's default of 0, and combine
        // merges that with the new value.
        actions.put(modifier.action, modifier.action.combine(actions.getInt(modifier.action), modifier.value));

        int computedValue = baseStats.getInt(modifier.type);
        // Actions run in enum declaration order, whatever order the modifiers arrived in.
        for (OneDrillModifier.Action action : OneDrillModifier.Action.values()) {
            if (actions.containsKey(action)) {
                computedValue = action.apply(computedValue, actions.getInt(action));
            }
        }
        computedStats.put(modifier.type, computedValue);

        return this;
    }

    public int get(OneDrillStatType type) {
        return this.computedStats.getInt(type);
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getAllStats() {
        return computedStats;
    }
}
