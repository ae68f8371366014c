package com.prototype.oneblock.side.server.util;

import java.util.SplittableRandom;

/**
 * A count that is either fixed or drawn from min..max, both inclusive.
 */
public final class NumValue {
    private final int min;
    private final int max;

    public NumValue(int value) {
        this(value, value);
    }

    /**
     * A max below min is raised to min, so the value is fixed.
     */
    public NumValue(int min, int max) {
        this.min = min;
        this.max = Math.max(min, max);
    }

    public int get(SplittableRandom rand) {
        return min == max ? min : rand.nextInt(min, max + 1);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
