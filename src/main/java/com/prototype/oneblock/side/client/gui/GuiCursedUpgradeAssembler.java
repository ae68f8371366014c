/*
 * Screen for the cursed upgrade assembler, built on a ContainerCursedUpgradeAssembler whose
 * getEnergy, getProgress and isCrafting drive the overlays. All drawing happens in func_146976_a,
 * in this order: the texture in two bands with slot icons between them, the energy bar, a two-part
 * progress arrow, the craft-button highlight, and a tinted eye icon. func_73863_a only adds the
 * tooltip after super. func_73864_a sends button id 0 on any click in the craft area before super
 * sees the click.
 */
package com.prototype.oneblock.side.client.gui;

import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.container.ContainerCursedUpgradeAssembler;

import ic2.core.util.Util;

import java.io.IOException;
import java.util.Collections;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class GuiCursedUpgradeAssembler extends GuiContainer {

    private static final ResourceLocation BG = new ResourceLocation("oneblock", "textures/gui/container/cursed_upgrade_assembler.png");
    private static final ResourceLocation EYE_OF_UNIVERSE = new ResourceLocation("borealisexpansion", "textures/item/material_eye_of_universe.png");

    private final ContainerCursedUpgradeAssembler container;

    public GuiCursedUpgradeAssembler(EntityPlayer player, TileCursedUpgradeAssembler tile) {
        super(new ContainerCursedUpgradeAssembler(player, tile));
        // The cast holds because the constructor passed exactly this container type to super.
        // Keeping the concrete type lets the draw code call its getters directly.
        this.container = (ContainerCursedUpgradeAssembler) this.field_147002_h;
        this.field_146999_f = 222;
        this.field_147000_g = 241;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // No overlay is drawn here, unlike the crafter screen; func_146976_a already did all of it
        // during the super call.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(BG);

        // With field_147000_g at 241, firstHeight is 182. The texture is drawn as a top band of
        // 182 rows and a bottom band of 59 rows, with the icons drawn between the two.
        int firstHeight = field_147000_g - 59;
        this.func_73729_b(field_147003_i, field_147009_r, 0, 0, this.field_146999_f, firstHeight);

        for(int i = 0; i < 4; i++) {
            // Four 16 by 16 icons sit at y offsets 49, 67, 85 and 103, all sampled from u 112 of
            // the bound BG with a 128 by 128 texture size passed for this call.
            Gui.func_146110_a(field_147003_i + 47, field_147009_r + 49 + i * 18, 112, 0, 16, 16, 128.0f, 128.0f);
        }

        Gui.func_146110_a(field_147003_i + 101, field_147009_r + 86, 113, 58, 15, 14, 128.0f, 128.0f);
        // The bottom band is drawn 2 columns narrower than field_146999_f, so its rightmost 2
        // columns are left untouched.
        this.func_73729_b(field_147003_i, field_147009_r + firstHeight, 0, firstHeight, this.field_146999_f - 2, 59);

        {
            // Energy bar fills from the bottom; 2.5e10 is the full capacity
            int inverseEnergyProgress = (int) (84 * (1 - container.getEnergy() / TileCursedUpgradeAssembler.ENERGY_REQUIREMENT));
            // This uses the same 84-row mapping as the crafter but against ENERGY_REQUIREMENT. At
            // half of it, inverse is 42 and only the lower 42 rows of the bar appear.
            this.func_73729_b(field_147003_i + 22, field_147009_r + 42 + inverseEnergyProgress, 244, 32 + inverseEnergyProgress, 12, 84 - inverseEnergyProgress);
        }

        {
            // Progress maps onto 92 steps. The first 36 widen a 62-tall block at (64, 53). For
            // example, three quarters of CRAFT_TICK_TIME gives 69: the block at its full 36 plus a
            // 33-wide strip.
            int craftProgress = container.getProgress() * 92 / TileCursedUpgradeAssembler.CRAFT_TICK_TIME;
            if(craftProgress > 0) {
                this.func_73729_b(field_147003_i + 64, field_147009_r + 53, 220, 194, Math.min(craftProgress, 36), 62);
            }

            // The excess over 36 widens an 8-tall strip at (118, 80), reaching 92 - 36 = 56 at
            // full progress.
            if(craftProgress > 36) {
                this.func_73729_b(field_147003_i + 118, field_147009_r + 80, 0, 248, craftProgress - 36, 8);
            }
        }

        // The highlight follows isCrafting rather than the progress value, or the mouse inside the
        // inclusive 34 by 13 craft area at (129, 66).
        if(container.isCrafting() || (mouseX >= field_147003_i + 129 && mouseX <= field_147003_i + 129 + 34 && mouseY >= field_147009_r + 66 && mouseY <= field_147009_r + 66 + 13)) {
            this.func_73729_b(field_147003_i + 129, field_147009_r + 66, 222, 144, 34, 13);
        }

        // The dark tint applies only to the eye icon at (101, 67), drawn as its whole 16 by 16
        // texture. White is restored right after so later draws are not tinted.
        GlStateManager.func_179131_c(0.2f, 0.2f, 0.2f, 0.5f);
        this.field_146297_k.func_110434_K().func_110577_a(EYE_OF_UNIVERSE);
        Gui.func_146110_a(field_147003_i + 101, field_147009_r + 67, 0, 0, 16, 16, 16.0f, 16.0f);
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {

        // Unlike the crafter screen, the request is sent whatever the progress or isCrafting
        // state, and before super handles the click.
        if(mouseX >= field_147003_i + 129 && mouseX <= field_147003_i + 129 + 34 && mouseY >= field_147009_r + 66 && mouseY <= field_147009_r + 66 + 13) {
            // Craft button: sent to the container as button id 0
            this.field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, 0);
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_191948_b(int x, int y) {
        // Same hover area as the crafter screen. The maximum shown here is ENERGY_REQUIREMENT.
        if(x >= field_147003_i + 21 && x <= field_147003_i + 21 + 14 && y >= field_147009_r + 42 && y <= field_147009_r + 42 + 86) {
            this.drawHoveringText(Collections.singletonList(I18n.func_135052_a("gui.oneblock:assembler.energy",
                    Util.toSiString(container.getEnergy(), 6), Util.toSiString(TileCursedUpgradeAssembler.ENERGY_REQUIREMENT, 6))), x, y, this.field_146289_q);
        }
        super.func_191948_b(x, y);
    }
}
