/*
 * Subclass of TileCursedUpgradeAssembler whose IC2 energy-sink overrides take in no energy: demand
 * is zero and no emitter is accepted.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;

import ic2.api.energy.tile.IEnergyEmitter;

import net.minecraft.util.EnumFacing;

public class CTileCursedUpgradeAssembler extends TileCursedUpgradeAssembler {

    @Override
    public double getDemandedEnergy() {
        return 0.0;
    }

    @Override
    public int getSinkTier() {
        return 11;
    }

    /**
     * IC2 reads the returned value as the unabsorbed remainder, so returning all of it keeps
     * nothing.
     */
    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        return amount;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing direction) {
        return false;
    }
}
