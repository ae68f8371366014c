package com.prototype.oneblock.side.server.common.modifier;

import com.prototype.oneblock.side.server.api.common.modifier.ModifierKey;

import net.minecraft.nbt.NBTTagCompound;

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

    /**
     * The key's name, the duration and the time left.
     */
    public NBTTagCompound toNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("key", key.getName());
        tag.func_74772_a("duration", duration);
        tag.func_74772_a("left", leftoverTime);
        return tag;
    }

    /**
     * Takes the time left from toNBT's tag; the key and duration make the modifier.
     */
    public void readNBT(NBTTagCompound tag) {
        leftoverTime = tag.func_74763_f("left");
    }
}
