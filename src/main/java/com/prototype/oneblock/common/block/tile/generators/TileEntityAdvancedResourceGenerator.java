/*
 * Resource generator that reports the advanced type, from which the base class takes its max
 * progress and automation access.
 */
package com.prototype.oneblock.common.block.tile.generators;

import com.prototype.oneblock.common.enums.EnumResourceGenerator;

public final class TileEntityAdvancedResourceGenerator extends TileEntityResourceGenerator {

    @Override
    public EnumResourceGenerator getType() {
        return EnumResourceGenerator.ADVANCED_RESOURCE_GENERATOR;
    }
}
