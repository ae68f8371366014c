// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/** Renders an animated tile: runs its animation controllers; drawing does nothing here. */
public abstract class GeoBlockRenderer<T extends TileEntity & IAnimatable> extends TileEntitySpecialRenderer<T> {
    private final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public void render(T tile, double x, double y, double z, float partialTicks, int destroyStage) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(tile));
        modelProvider.setLivingAnimations(tile, getUniqueID(tile));
        func_147499_a(getTextureLocation(tile));
        Color color = getRenderColor(tile, partialTicks);
        render(model, tile, partialTicks, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

    /**
     * This stub draws nothing, unlike GeckoLib, which renders the model's bones with the given
     * colour.
     */
    public void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    /** One id per block position. */
    public Integer getUniqueID(T animatable) {
        return animatable.func_174877_v().hashCode();
    }

    /**
     * This stub does nothing, while GeckoLib rotates the matrix toward the given side.
     */
    public void rotateBlock(EnumFacing facing) {
    }

    public Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }

    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }
}
