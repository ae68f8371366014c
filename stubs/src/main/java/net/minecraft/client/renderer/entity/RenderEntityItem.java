// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.item.EntityItem;

public class RenderEntityItem extends Render<EntityItem> {
    public RenderEntityItem(RenderManager renderManager, RenderItem itemRenderer) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(EntityItem entity, double x, double y, double z, float entityYaw, float partialTicks) {
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
