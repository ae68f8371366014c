/*
 * Screen for the cursed crafter, built on a ContainerCursedCrafter made from the player and tile,
 * whose getEnergy and getCraftProgress drive every overlay. func_146976_a draws the whole texture
 * once. func_73863_a then layers the energy bar, the craft-button highlight and the progress bars
 * over it, and adds the tooltip last. func_73864_a sends button id 0 when the craft area is
 * clicked while no craft is running. Energy is scaled against TileCursedCrafter.ENERGY_STORAGE and
 * progress against CRAFT_TIME.
 */
package com.prototype.oneblock.side.client.gui;

import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.container.ContainerCursedCrafter;

import ic2.core.util.Util;

import java.io.IOException;
import java.util.Collections;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiCursedCrafter extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("oneblock", "textures/gui/container/cursed_crafter.png");
    private final ContainerCursedCrafter container;

    public GuiCursedCrafter(EntityPlayer player, TileCursedCrafter tile) {
        super(new ContainerCursedCrafter(player, tile));
        // Kept as the concrete type so each frame can call getEnergy and getCraftProgress without
        // a cast; the cast holds because the constructor passed exactly this type to super.
        this.container = (ContainerCursedCrafter) this.field_147002_h;
        // 222 by 241 are also the width and height of the single texture draw in func_146976_a.
        this.field_146999_f = 222;
        this.field_147000_g = 241;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // TEXTURE is bound again here because the super call runs between the draw in
        // func_146976_a and these overlays, and every overlay below samples from it.
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        // SRC_ALPHA with ONE_MINUS_SRC_ALPHA mixes each overlay's texture alpha over what is
        // already drawn, so transparent texels leave the base showing.
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
        );

        {
            // Energy bar fills from the bottom; 2.5e10 is the full capacity
            int inverseEnergyProgress = (int) (84 * (1 - container.getEnergy() / TileCursedCrafter.ENERGY_STORAGE));
            // Worked example: with energy at a quarter of ENERGY_STORAGE, inverse is (int)(84 *
            // 0.75) = 63, so a 12-wide strip starts 63 rows down and is 21 rows tall. Full energy
            // gives 0 and 84, and empty gives 84 and 0.
            this.func_73729_b(field_147003_i + 22, field_147009_r + 42 + inverseEnergyProgress, 244, 32 + inverseEnergyProgress, 12, 84 - inverseEnergyProgress);
        }

        // The highlight shows while a craft is running, or while the mouse is inside the 34 by 13
        // area at offset (152, 77). That is the same inclusive area that func_73864_a tests.
        if (container.getCraftProgress() > 0 || (mouseX >= field_147003_i + 152 && mouseX <= field_147003_i + 152 + 34 && mouseY >= field_147009_r + 77 && mouseY <= field_147009_r + 77 + 13)) {
            this.func_73729_b(field_147003_i + 152, field_147009_r + 77, 222, 144, 34, 13);
        }

        {
            // Multiplying before dividing keeps the integer result from truncating to 0. At half
            // of CRAFT_TIME this gives 27, drawing two 13-wide columns 27 rows tall.
            int craftProgress = container.getCraftProgress() * 54 / TileCursedCrafter.CRAFT_TIME;
            if (craftProgress > 0) {
                this.func_73729_b(field_147003_i + 64, field_147009_r + 49, 227, 157, 13, Math.min(craftProgress, 38));
                this.func_73729_b(field_147003_i + 95, field_147009_r + 49, 244, 157, 13, Math.min(craftProgress, 38));
            }

            // Past 38, the two columns stop growing and an 8-wide strip at (82, 93) grows by the
            // excess, reaching 54 - 38 = 16 rows at full progress.
            if (craftProgress > 38) {
                this.func_73729_b(field_147003_i + 82, field_147009_r + 93, 248, 196, 8, craftProgress - 38);
            }

        }

        // Called last so the energy tooltip sits above every layer drawn before it.
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        if (mouseX >= field_147003_i + 152 && mouseX <= field_147003_i + 152 + 34 && mouseY >= field_147009_r + 77 && mouseY <= field_147009_r + 77 + 13) {
            // Super has already handled the click. The request goes out only when progress is 0 or
            // below, so a click during a running craft sends nothing.
            if (container.getCraftProgress() <= 0) {
                // Craft button: sent to the container as button id 0
                this.field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, 0);
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);

        // A single draw covers field_146999_f by field_147000_g from texture origin (0, 0) at the
        // screen offsets.
        this.func_73729_b(field_147003_i, field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_191948_b(int x, int y) {
        // The hover area is 14 by 86 from offset (21, 42), slightly larger than the 12 by 84 bar.
        // It shows current energy and ENERGY_STORAGE, both passed through Util.toSiString.
        if (x >= field_147003_i + 21 && x <= field_147003_i + 21 + 14 && y >= field_147009_r + 42 && y <= field_147009_r + 42 + 86) {
            this.drawHoveringText(Collections.singletonList(I18n.func_135052_a("gui.oneblock:assembler.energy",
                    Util.toSiString(container.getEnergy(), 6), Util.toSiString(TileCursedCrafter.ENERGY_STORAGE, 6))), x, y, this.field_146289_q);
        }
        // Super still runs after the energy tooltip, so its own tooltip can also appear.
        super.func_191948_b(x, y);
    }
}
