/*
 * Shared random helpers backed by one SplittableRandom.
 */
package com.prototype.oneblock.common.helper;

import java.util.List;
import java.util.SplittableRandom;

public final class RandomHelper {
    private RandomHelper() {
    }

    public static final SplittableRandom rand = new SplittableRandom();

    public static int nextInt(int bound) {
        return rand.nextInt(bound);
    }

    /**
     * Picks a uniform element; an empty list makes nextInt throw, since the bound must be
     * positive.
     */
    public static <T> T random(List<T> elements) {
        return elements.get(nextInt(elements.size()));
    }
}
