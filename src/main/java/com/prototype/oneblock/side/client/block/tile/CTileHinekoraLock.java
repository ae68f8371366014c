/*
 * Client-side tile that overrides the IC2 energy-sink methods so it demands nothing, refuses every
 * emitter and hands back any injected amount as unused.
 */
package com.prototype.oneblock.side.client.block.tile;

import com.prototype.oneblock.common.block.tile.TileHinekoraLock;

import ic2.api.energy.tile.IEnergyEmitter;

import net.minecraft.util.EnumFacing;

public class CTileHinekoraLock extends TileHinekoraLock {

    @Override
    public double getDemandedEnergy() {
        return 0;
    }

    @Override
    public int getSinkTier() {
        return 11;
    }

    @Override
    public double injectEnergy(EnumFacing facing, double amount, double voltage) {
        // IC2 treats the return value as leftover energy, so returning the full amount means none
        // was taken.
        return amount;
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) {
        return false;
    }

}
