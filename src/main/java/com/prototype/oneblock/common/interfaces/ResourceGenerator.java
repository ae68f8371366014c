/*
 * Contract for resource generators that need an island core, exposing settable progress, its
 * maximum and the generator's EnumResourceGenerator type.
 */
package com.prototype.oneblock.common.interfaces;

import com.prototype.oneblock.common.enums.EnumResourceGenerator;

public interface ResourceGenerator extends IslandCoreRequired {
    int getProgress();

    void setProgress(int progress);

    int getMaxProgress();

    EnumResourceGenerator getType();
}
