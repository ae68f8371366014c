/*
 * Contract for tickable generators that need an island core and expose a settable progress value
 * with its maximum.
 */
package com.prototype.oneblock.common.interfaces;

import net.minecraft.util.ITickable;

public interface IslandLevelGenerator extends ITickable, IslandCoreRequired {
    int getProgress();

    void setProgress(int progress);

    int getMaxProgress();
}
