/*
 * Renders the portal controller tile in two passes. The inherited GeckoLib render first draws the
 * frame with PortalFrameModel. Then render draws PortalSurfaceModel's geometry at the same spot,
 * with the block atlas bound, blending on, lighting off and the tile's combined light. The
 * renderingSurface field is shared state that switches getTextureLocation and useAtlasTexture to
 * the atlas only while the surface pass runs.
 */
package com.prototype.oneblock.side.client.render.portal;

import com.prototype.oneblock.common.block.portal.PortalControllerTileEntity;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class PortalRenderer extends GeoBlockRenderer<PortalControllerTileEntity> {

    private final static ResourceLocation PORTAL_ANI_SPRITE = new ResourceLocation("oneblock", "block/portal_ani");

    private final AnimatedGeoModel<PortalControllerTileEntity> surfaceModel = new PortalSurfaceModel();
    /**
     * True only during the surface pass; getTextureLocation and useAtlasTexture read it.
     */
    private boolean renderingSurface = false;

    public PortalRenderer() {
        super(new PortalFrameModel());
    }

    @Override
    public void render(PortalControllerTileEntity tile, double x, double y, double z, float partialTicks, int destroyStage) {
        // Cleared before the frame pass so the inherited render picks the frame texture even if a
        // previous surface pass threw before resetting it.
        renderingSurface = false;
        super.render(tile, x, y, z, partialTicks, destroyStage);

        // Second pass: the animated portal surface, textured from the block atlas
        renderingSurface = true;
        GeoModel model = surfaceModel.getModel(surfaceModel.getModelLocation(tile));
        // Updates the surface model's animation state for this tile, keyed by getUniqueID, before
        // its geometry is drawn.
        surfaceModel.setLivingAnimations(tile, getUniqueID(tile));

        // Combined light with a minimum block light of 15, split into its two 16-bit halves as
        // lightmap coordinates; for example, 15728880 gives lx 240 and ly 240.
        int light = tile.func_145831_w().func_175626_b(tile.func_174877_v(), 15);
        int lx = light % 65536;
        int ly = light / 65536;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lx, ly);

        // This push is matched by the pop after drawing, so the translations and rotation do not
        // affect later renders.
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);

        // Raises the surface by 0.01 and then moves to the block centre, so rotateBlock turns it
        // about the block's vertical middle axis.
        GlStateManager.func_179109_b(0f, 0.01f, 0f);
        GlStateManager.func_179137_b(0.5D, 0D, 0.5D);
        rotateBlock(getFacing(tile));

        Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);

        // Standard alpha blending is enabled and lighting is disabled for the surface only; both
        // are restored after the draw, in reverse order.
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179140_f();

        // The colour's 0 to 255 components are scaled to the 0 to 1 range that render takes; for
        // example, alpha 255 becomes 1.0.
        Color renderColor = getRenderColor(tile, partialTicks);

        render(
                model, tile, partialTicks,
                renderColor.getRed() / 255f,
                renderColor.getGreen() / 255f,
                renderColor.getBlue() / 255f,
                renderColor.getAlpha() / 255f
        );

        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();

        renderingSurface = false;
    }

    /**
     * Reads the horizontal facing of the block at the tile's position. Any exception, such as the
     * block there lacking that property, falls back to NORTH.
     */
    private EnumFacing getFacing(PortalControllerTileEntity tile) {
        try {
            return tile.func_145831_w().func_180495_p(tile.func_174877_v()).func_177229_b(BlockHorizontal.field_185512_D);
        } catch (Exception ignored) {
        }
        return EnumFacing.NORTH;
    }

    @Override
    public ResourceLocation getTextureLocation(PortalControllerTileEntity instance) {
        if (renderingSurface)
            return TextureMap.field_110575_b;
        else
            return super.getTextureLocation(instance);
    }

    /**
     * True only during the surface pass.
     */
    public boolean useAtlasTexture() {
        return renderingSurface;
    }

    /**
     * Looks up the portal_ani sprite in the block atlas by the name ClientProxy registers when the
     * atlas is stitched.
     */
    public TextureAtlasSprite getAtlasSprite() {
        return Minecraft.func_71410_x().func_147117_R()
                .func_110572_b(PORTAL_ANI_SPRITE.toString());
    }
}
