// Small working replacement of the IndustrialCraft 2 API for 1.12 (not IC2): only what the oneblock mod uses.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

/** A tile leaves the energy net. */
public class EnergyTileUnloadEvent extends EnergyTileEvent {
    public EnergyTileUnloadEvent(IEnergyTile tile) {
        super(tile);
    }
}
