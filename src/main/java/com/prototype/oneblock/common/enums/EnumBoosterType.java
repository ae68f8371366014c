/*
 * A fixed set of four booster kinds with no data attached.
 */
package com.prototype.oneblock.common.enums;

public enum EnumBoosterType {
    ENTITY_CHANCE, CHEST_CHANCE, DOUBLE_LOOT, EXPERIENCE_BONUS
}
