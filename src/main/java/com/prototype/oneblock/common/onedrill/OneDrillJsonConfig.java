/*
 * Gson target for the top level of onedrill.json, and fields the file omits stay null.
 */
package com.prototype.oneblock.common.onedrill;

import com.prototype.oneblock.common.enums.OneDrillUpgradeType;

import java.util.HashMap;
import java.util.List;

public class OneDrillJsonConfig
{
    public HashMap<OneDrillStatType, Integer> defaultStats;
    public List<OneDrillLevel> levels;
    public HashMap<OneDrillUpgradeType, OneDrillUpgradeDef> upgrades;
}
