package com.prototype.oneblock.side.server.onedrill.cursed;

import java.util.ArrayList;
import java.util.List;

/**
 * The roll table of cursed upgrades. Nothing loads it yet, so config stays null and generation
 * gives no modifiers.
 */
public class CursedUpgradeConfig {
    public static CursedUpgradeConfig config;

    /** Chance (0..1) that a new upgrade gets one "unique/" modifier. */
    public double uniqueChance;
    /** Ranges of how many normal and disadvantageous modifiers are rolled. */
    public int minMods = 1, maxMods = 1, minDisadvantageous, maxDisadvantageous;
    public List<ModDef> mods = new ArrayList<>();

    public static class ModDef {
        /** An id starting with "unique/" marks a unique modifier. */
        public String id;
        public boolean disadvantageous;
        public int min, max, weight = 1;
    }
}
