/*
 * Drill upgrade kinds with their tier counts: five for most, one for AE_LINK and CURSED.
 */
package com.prototype.oneblock.common.enums;

public enum OneDrillUpgradeType {
    SPEED(5),
    XP(5),
    FORTUNE(5),
    HEAT_RECOVERY(5),
    MAX_HEAT(5),
    HEAT_PER_BLOCK(5),
    LUCKY_CHEST(5),
    AE_LINK(1),
    CURSED(1),
    COINS(5);

    public final int tiers;

    OneDrillUpgradeType(int tiers) {
        this.tiers = tiers;
    }
}
