/*
 * Resource generator kinds, each with a max progress that starts at the constructor value but can
 * be changed through the setter. Enum constants are single shared instances, so a change is seen
 * by every user of that constant.
 */
package com.prototype.oneblock.common.enums;

public enum EnumResourceGenerator {
    RESOURCE_GENERATOR(16),
    ADVANCED_RESOURCE_GENERATOR(8),
    RESOURCE_GENERATOR_TIER_1(40),
    RESOURCE_GENERATOR_TIER_2(40),
    RESOURCE_GENERATOR_TIER_3(40),
    RESOURCE_GENERATOR_TIER_4(40),
    RESOURCE_GENERATOR_TIER_5(40);

    private int maxProgress;

    EnumResourceGenerator(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
