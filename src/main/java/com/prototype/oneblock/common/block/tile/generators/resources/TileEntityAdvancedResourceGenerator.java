/*
 * Advanced resource generator that inherits all behaviour and only reports
 * ADVANCED_RESOURCE_GENERATOR, which sets its maximum progress.
 */
package com.prototype.oneblock.common.block.tile.generators.resources;

import com.prototype.oneblock.common.enums.EnumResourceGenerator;

public final class TileEntityAdvancedResourceGenerator extends TileEntityResourceGenerator {

    @Override
    public EnumResourceGenerator getType() {
        return EnumResourceGenerator.ADVANCED_RESOURCE_GENERATOR;
    }

}
