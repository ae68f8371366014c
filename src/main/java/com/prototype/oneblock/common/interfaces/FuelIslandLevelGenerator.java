/*
 * Fuel-driven variant of an island level generator, adding a fuel amount that can be checked, read
 * and set.
 */
package com.prototype.oneblock.common.interfaces;

public interface FuelIslandLevelGenerator extends IslandLevelGenerator {
    boolean hasFuel();

    void setFuel(int fuel);

    int getFuel();
}
