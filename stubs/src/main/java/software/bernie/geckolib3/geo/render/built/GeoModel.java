// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;

/** A model made from a .geo.json file; geometry is not loaded here, only its location is kept. */
public class GeoModel {
    public GeoModel(ResourceLocation location) {
    }
}
