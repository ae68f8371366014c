/*
 * Lists the drill's stats, each with a flag for whether it is always shown and a format hook that
 * turns the stored int into a display value. The default format returns the int unchanged. Stats
 * that override it store fixed-point numbers: hundredths for heat recovery rate, lucky chest
 * chance, morb chance and block void, and thousandths for coins.
 */
package com.prototype.oneblock.common.onedrill;

import java.text.DecimalFormat;

public enum OneDrillStatType {
    SPEED(true),
    XP,
    FORTUNE,
    SILK_TOUCH,
    MAX_HEAT(true),
    HEAT_RECOVERY_RATE(true) {
        @Override
        public Object format(int actualValue) {
            // A stored 150 becomes 1.5 and prints as "1.50".
            return THOUSANDS_FORMAT.format(actualValue * 0.01f);
        }
    },
    HEAT_PER_BLOCK(true),
    LUCKY_CHEST_CHANCE {
        @Override
        public Object format(int actualValue) {
            return THOUSANDS_FORMAT.format(actualValue * 0.01f);
        }
    },
    MORB_CHANCE {
        @Override
        public Object format(int actualValue) {
            return THOUSANDS_FORMAT.format(actualValue * 0.01f);
        }
    },
    OVERHEAT,
    BLOCK_VOID {
        @Override
        public Object format(int actualValue) {
            return THOUSANDS_FORMAT.format(actualValue * 0.01f);
        }
    },
    HEAT_AS_SPEED,
    MAX_BREAK_TIME,
    BOOST_AFTER_TICKS,
    AE_LINK,
    SLOTS(true),
    COINS {
        @Override
        public Object format(int actualValue) {
            // A stored 1234 becomes 1.234 and prints as "1.234".
            return TEN_THOUSANDS_FORMAT.format(actualValue * 0.001f);
        }
    },
    COINS_FROM_LEVEL,
    COIN_TIER,
    CORRUPTED_COINS,
    UPGRADE_AMPLIFIER,
    UPGRADE_AMPLIFIER_SLOTS,
    ;

    public final static DecimalFormat THOUSANDS_FORMAT = new DecimalFormat("0.00");
    public final static DecimalFormat TEN_THOUSANDS_FORMAT = new DecimalFormat("0.000");

    /**
     * True only for SPEED, MAX_HEAT, HEAT_RECOVERY_RATE, HEAT_PER_BLOCK and SLOTS; the no-argument
     * constructor sets false for the rest.
     */
    public final boolean alwaysShow;

    OneDrillStatType() {
        this(false);
    }

    OneDrillStatType(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public Object format(int actualValue) {
        return actualValue;
    }
}
