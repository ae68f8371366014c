// Small working replacement of the IndustrialCraft 2 API for 1.12 (not IC2): only what the oneblock mod uses.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted on the Forge bus when a tile joins or leaves the energy net. */
public class EnergyTileEvent extends Event {
    public EnergyTileEvent(IEnergyTile tile) {
    }
}
