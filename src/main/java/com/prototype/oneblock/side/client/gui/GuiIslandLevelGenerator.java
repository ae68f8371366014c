/*
 * Client screen for an island level generator. It builds a ContainerIslandLevelGenerator for the
 * same player and tile, draws the shared texture as the background, then draws the tile name, the
 * inventory name and a progress bar on top. The bar only reads values that are already stored in
 * the tile, so it changes as often as those values are synced.
 */
package com.prototype.oneblock.side.client.gui;

import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.container.ContainerIslandLevelGenerator;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Same layout as the resource generator screen (3x9 grid, player inventory, progress bar), so it
 * shares its texture.
 */
@SideOnly(Side.CLIENT)
public final class GuiIslandLevelGenerator extends GuiContainer
{
    private static final ResourceLocation GENERATOR_GUI_TEXTURES = new ResourceLocation("oneblock", "textures/gui/container/resourcegenerator.png");
    private final EntityPlayer player;
    private final TileEntityIslandLevelGenerator tile;

    public GuiIslandLevelGenerator(EntityPlayer player, TileEntityIslandLevelGenerator tile)
    {
        super(new ContainerIslandLevelGenerator(player, tile));
        this.player = player;
        this.tile = tile;
        // The texture's panel is 171 px tall. The inventory label position and the bar's source
        // row at v 171 are both worked out from this height.
        field_147000_g = 171;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draws the dimmed default background first, lets the container draw its slots, and draws
        // the hovered tooltip last so it appears above the slots.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(GENERATOR_GUI_TEXTURES);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        String tileName = this.tile.func_145748_c_().func_150260_c();
        field_146289_q.func_78276_b(tileName, 8, 6, 0x404040);
        // Puts the inventory label 96 - 3 px above the bottom edge: 171 - 96 + 3 = 78.
        field_146289_q.func_78276_b(player.field_71071_by.func_145748_c_().func_150260_c(), 8, field_147000_g - 96 + 3, 0x404040);

        // Progress (sync id 1) against the max progress (sync id 2) the container wrote into the
        // tile; nothing is drawn until the max is known.
        if (tile.getProgress() > 1 && tile.getClientMaxProgress() > 0) {
            GlStateManager.func_179131_c(1f, 1f, 1f, 1.0F);
            field_146297_k.func_110434_K().func_110577_a(GENERATOR_GUI_TEXTURES);
            // The bar width is scaled to 122 px, and progress is capped at the maximum first. For
            // example, progress 30 of a maximum of 60 draws 61 px, and progress 90 draws the full
            // 122. The guard above also skips progress values of 0 and 1.
            func_73729_b(27, 74, 0, 171, Math.min(tile.getProgress(), tile.getClientMaxProgress()) * 122 / tile.getClientMaxProgress(), 5);
        }
    }
}
