/*
 * GeckoLib model for the animated portal surface that PortalRenderer draws in its second pass. It
 * has its own geometry and texture but shares the animation file with PortalFrameModel.
 */
package com.prototype.oneblock.side.client.render.portal;

import com.prototype.oneblock.common.block.portal.PortalControllerTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PortalSurfaceModel extends AnimatedGeoModel<PortalControllerTileEntity> {

    @Override
    public ResourceLocation getModelLocation(PortalControllerTileEntity object) {
        return new ResourceLocation("oneblock", "geo/portal_ani.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PortalControllerTileEntity object) {
        // PortalRenderer binds the block atlas before drawing the surface and returns the atlas
        // from its own getTextureLocation during that pass.
        return new ResourceLocation("oneblock", "textures/block/portal_ani.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PortalControllerTileEntity animatable) {
        // Same animation file as PortalFrameModel, so frame and surface animations come from one
        // definition.
        return new ResourceLocation("oneblock", "animations/portal_geko.animation.json");
    }
}
