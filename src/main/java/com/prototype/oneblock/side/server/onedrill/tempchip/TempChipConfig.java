package com.prototype.oneblock.side.server.onedrill.tempchip;

import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import java.util.ArrayList;
import java.util.List;

/**
 * The roll table of temp chips: weighted groups, each with weighted tiers (tier n is entry n-1)
 * whose stats roll a value in min..max. Nothing loads it yet, so config stays null.
 */
public class TempChipConfig {
    public static TempChipConfig config;

    public List<Group> groups = new ArrayList<>();

    public static class Group {
        public String id;
        public int weight = 1;
        public List<Tier> tiers = new ArrayList<>();
    }

    public static class Tier {
        public int weight = 1;
        public int durationTicks;
        public List<Stat> stats = new ArrayList<>();
    }

    public static class Stat {
        public OneDrillStatType type;
        public OneDrillModifier.Action action = OneDrillModifier.Action.ADD;
        public int min, max;
    }
}
