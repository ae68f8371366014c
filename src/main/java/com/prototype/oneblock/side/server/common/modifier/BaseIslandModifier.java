package com.prototype.oneblock.side.server.common.modifier;

import com.prototype.oneblock.side.server.api.common.modifier.ModifierKey;

/**
 * A running island modifier. Times are in server ticks; extending adds to the time left but keeps
 * the duration, so the time left may exceed it.
 */
public class BaseIslandModifier {
    private final ModifierKey<?> key;
    private final long duration;
    private long leftoverTime;

    public BaseIslandModifier(ModifierKey<?> key, long duration) {
        this.key = key;
        // Never zero: the booster screen divides by it.
        this.duration = Math.max(1L, duration);
        this.leftoverTime = this.duration;
    }

    public ModifierKey<?> getKey() {
        return key;
    }

    public long getDuration() {
        return duration;
    }

    public long getLeftoverTime() {
        return leftoverTime;
    }

    public boolean isActive() {
        return leftoverTime > 0;
    }

    public void extend(long time) {
        leftoverTime += time;
    }

    /**
     * One tick passes; returns the time left.
     */
    public long tick() {
        if (leftoverTime > 0)
            leftoverTime--;
        return leftoverTime;
    }
}
