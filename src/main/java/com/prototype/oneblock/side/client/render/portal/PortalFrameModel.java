/*
 * GeckoLib model for the portal controller's frame, pointing at the frame geometry, its texture
 * and the portal animation file in the oneblock namespace. PortalRenderer passes it to its parent
 * renderer for the first, frame pass.
 */
package com.prototype.oneblock.side.client.render.portal;

import com.prototype.oneblock.common.block.portal.PortalControllerTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PortalFrameModel extends AnimatedGeoModel<PortalControllerTileEntity> {
    @Override
    public ResourceLocation getModelLocation(PortalControllerTileEntity object) {
        return new ResourceLocation("oneblock", "geo/portal_geko.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PortalControllerTileEntity object) {
        return new ResourceLocation("oneblock", "textures/geo/portal.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PortalControllerTileEntity animatable) {
        // PortalSurfaceModel uses this same animation file, so both passes read one set of
        // animation definitions.
        return new ResourceLocation("oneblock", "animations/portal_geko.animation.json");
    }
}
