package com.prototype.oneblock.common.container;

/**
 * Marks a slot as rendered enlarged.
 */
public interface EnlargedSlot {

    /** Render scale factor. */
    double getEnlargementFactor();
}
