package com.prototype.oneblock.side.server.onedrill.tempchip;

import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;
import com.prototype.oneblock.side.server.onedrill.OneDrillData;

import java.util.ArrayList;
import java.util.List;

/**
 * The roll table of temp chips: weighted groups, each with weighted tiers (tier n is entry n-1)
 * whose stats roll a value in min..max, in the order of the group's lang line. Loaded from
 * temp_chips.json by the server proxy; while it is null the temp chip box warns and passes.
 */
public class TempChipConfig {
    public static TempChipConfig config;

    public static void load() {
        config = OneDrillData.read("temp_chips.json", TempChipConfig.class);
    }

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
