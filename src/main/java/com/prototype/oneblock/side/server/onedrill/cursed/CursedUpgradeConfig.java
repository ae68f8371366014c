package com.prototype.oneblock.side.server.onedrill.cursed;

import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.side.server.onedrill.OneDrillData;

import java.util.ArrayList;
import java.util.List;

/**
 * The roll table of cursed upgrades, cursed_upgrades.json, loaded by the server proxy. While it is
 * null, generation gives no modifiers.
 */
public class CursedUpgradeConfig {
    public static CursedUpgradeConfig config;

    public static void load() {
        config = OneDrillData.read("cursed_upgrades.json", CursedUpgradeConfig.class);
    }

    /** Chance (0..1) that a new upgrade gets one "unique/" modifier. */
    public double uniqueChance;
    /** Ranges of how many normal and disadvantageous modifiers are rolled. */
    public int minMods = 1, maxMods = 1, minDisadvantageous, maxDisadvantageous;
    public List<ModDef> mods = new ArrayList<>();

    public static class ModDef {
        /** An id starting with "unique/" marks a unique modifier. */
        public String id;
        /** Its lang keys are item.cursed/d/&lt;id&gt; (and .format_as). */
        public boolean disadvantageous;
        public int min, max, weight = 1;
        /** How the value changes the drill stat the id names. */
        public OneDrillModifier.Action action = OneDrillModifier.Action.ADD;
    }

    /**
     * The action of the modifier with that id in the loaded table; ADD when there is none.
     */
    public static OneDrillModifier.Action getAction(String id) {
        if (config != null)
            for (ModDef def : config.mods)
                if (def.id.equals(id))
                    return def.action;
        return OneDrillModifier.Action.ADD;
    }
}
