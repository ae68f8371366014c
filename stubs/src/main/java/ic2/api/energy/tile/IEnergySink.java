// Small working replacement of the IndustrialCraft 2 API for 1.12 (not IC2): only what the oneblock mod uses.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

/** A tile that stores energy sent to it (EU). */
public interface IEnergySink extends IEnergyAcceptor {
    /** How much energy (EU) the sink wants now. */
    double getDemandedEnergy();

    /** The highest voltage tier the sink takes. */
    int getSinkTier();

    /** Gives energy; returns what was not used. */
    double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
}
