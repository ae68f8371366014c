// Small working replacement of the IndustrialCraft 2 API for 1.12 (not IC2): only what the oneblock mod uses.
package ic2.api.energy.tile;

/** A tile that can give energy to an acceptor on one side. */
public interface IEnergyEmitter extends IEnergyTile {
}
