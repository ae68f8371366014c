/*
 * Client screen for the lock machine, built over a container that wraps the player and the tile.
 * Each frame runs the base container pass, then draws an energy gauge, the start-button highlight
 * and a two-phase progress overlay, then tooltips. Clicks become container button ids: 0 starts a
 * craft when no candidate slot holds a stack and no craft is running, and candidate index plus 1
 * picks a candidate when at least two are present. Enlarged slots are drawn scaled, and their
 * hover box is resized to match.
 */
package com.prototype.oneblock.side.client.gui;

import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.container.ContainerHinekoraLock;
import com.prototype.oneblock.common.container.EnlargedSlot;

import ic2.core.util.Util;

import java.io.IOException;
import java.util.Collections;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Hinekora Lock GUI: energy gauge, start button, craft progress overlay and
 * enlarged candidate slots.
 */
@SideOnly(Side.CLIENT)
public class GuiHinekoraLock extends GuiContainer {
    /**
     * Every source coordinate below points into this sheet: the gauge at u 244, the button at u
     * 222 and the progress pieces from u 227 to 248.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("oneblock", "textures/gui/container/variator_assembler.png");

    /**
     * Button rectangle relative to the screen's corner; isOverButton tests these bounds
     * inclusively, so it accepts 35 by 14 pixels.
     */
    private static final int BUTTON_X = 157;
    private static final int BUTTON_Y = 77;
    private static final int BUTTON_W = 34;
    private static final int BUTTON_H = 13;

    private final ContainerHinekoraLock container;

    public GuiHinekoraLock(EntityPlayer player, TileHinekoraLock tile) {
        // The container is built inline for the super call, then read back from the inherited
        // field and cast, since a constructor cannot store it before super runs.
        super(new ContainerHinekoraLock(player, tile));
        this.container = (ContainerHinekoraLock) this.field_147002_h;
        // Screen size 222 by 241, which the background override copies in full from the sheet's
        // top-left corner.
        this.field_146999_f = 222;
        this.field_147000_g = 241;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // This runs before the base pass so its output lies underneath everything else.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // The base pass may leave another texture bound, so the sheet is rebound and the colour
        // reset before the overlays.
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        // Standard alpha blending, so translucent pixels in the overlay pieces mix with what lies
        // beneath.
        GlStateManager.func_187428_a(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO
        );

        // Vertical energy gauge
        int inverseEnergyProgress = (int) (84.0 * (1.0 - (container.getEnergy() / TileHinekoraLock.ENERGY_STORAGE)));
        // The empty top part, 84 times the missing fraction, is skipped: the y offset and the v
        // start both move down by it while the height shrinks by it, so the fill stays anchored at
        // the bottom. Half full gives 42, so 42 pixels are drawn starting 84 below the gauge top;
        // empty gives a height of 0.
        this.func_73729_b(this.field_147003_i + 17, this.field_147009_r + 42 + inverseEnergyProgress, 244, 32 + inverseEnergyProgress, 12, 84 - inverseEnergyProgress);

        // Start button: highlighted while crafting, or on hover when it can be pressed
        boolean canStart = !hasCandidates() && container.getCraftProgress() <= 0;
        boolean mouseOverButton = isOverButton(mouseX, mouseY);
        // The highlight stays on for the whole craft regardless of hover; otherwise it shows only
        // on hover when no candidate blocks a start, matching the click rule in func_73864_a.
        if (container.getCraftProgress() > 0 || (canStart && mouseOverButton))
            this.func_73729_b(this.field_147003_i + BUTTON_X, this.field_147009_r + BUTTON_Y, 222, 144, 34, 13);

        // Drawn after the gauge and button so it layers above them, and before the tooltips so
        // they stay on top.
        drawProgress();
        this.func_191948_b(mouseX, mouseY);
    }

    /**
     * Progress overlay: the first half of the craft fills two columns downward,
     * the second half extends the lower bar, the connectors and the two legs.
     */
    private void drawProgress() {
        final int progress = container.getCraftProgress();
        if (progress <= 0) return;

        // Progress is scaled over 159 and capped at 1, so any value from 159 up draws the full
        // overlay; 80 gives t of about 0.503.
        float t = Math.min(1f, progress / 159f);

        // --- Phase 1 (t 0..0.5) ---
        float p1 = clamp(t / 0.5f);
        // The columns reach 38 pixels at the halfway point; t 0.25 gives p1 0.5 and a height of
        // 19.
        int h1 = Math.round(p1 * 38f);
        if (h1 > 0) {
            this.func_73729_b(this.field_147003_i + 64, this.field_147009_r + 49, 227, 157, 13, h1);
            this.func_73729_b(this.field_147003_i + 95, this.field_147009_r + 49, 244, 157, 12, h1);
        }

        // --- Phase 2 (t 0.5..1) ---
        float p2 = clamp((t - 0.5f) / 0.5f);
        // p2 stays 0 until halfway and reaches 1 at the end; t 0.75 gives p2 0.5 and an 8-pixel
        // lower bar.
        int h2 = Math.round(p2 * 16f);
        if (h2 > 0) {
            this.func_73729_b(this.field_147003_i + 82, this.field_147009_r + 93, 248, 196, 8, h2);
        }

        // The connectors grow to 8 pixels; each source is a strip connH wide and 1 tall, which
        // blitRot90 turns into a column 1 pixel wide and connH tall.
        int connH = Math.round(p2 * 8f);
        if (connH > 0) {
            blitRot90(this.field_147003_i + 83, this.field_147009_r + 96, 227, 157, connH, 1, false, false);
            blitRot90(this.field_147003_i + 88, this.field_147009_r + 96, 227, 157, connH, 1, false, false);
        }

        // Each leg grows to 32 pixels; the source is 11 wide and legLen tall, so the rotated leg
        // runs legLen across the screen and 11 down.
        int legLen = Math.round(p2 * 32f);
        if (legLen > 0) {
            blitRot90(this.field_147003_i + 89, this.field_147009_r + 98, 244, 163, 11, legLen, true, false);
            // The left leg's x moves left by its own length, so its inner end stays at 83 while it
            // grows outward, and its V flip mirrors it against the right leg.
            blitRot90(this.field_147003_i + 83 - legLen, this.field_147009_r + 98, 229, 163, 11, legLen, false, true);
        }
    }

    /**
     * Draws a texture region with its axes swapped: the source width runs down
     * the screen and the source height runs across it.
     *
     * @param flipCross if true, swaps U min and max on the quad
     * @param flipLength if true, swaps V min and max on the quad
     */
    private void blitRot90(int dx, int dy, int su, int sv, int sw, int sh, boolean flipCross, boolean flipLength) {
        // Coordinates are divided by 256, so the sheet is treated as 256 by 256 pixels.
        final float t = 1 / 256f;
        float u0 = su * t;
        float u1 = (su + sw) * t;
        if(flipCross) {
            float temp = u0;
            u0 = u1;
            u1 = temp;
        }
        float v0 = sv * t;
        float v1 = (sv + sh) * t;
        if(flipLength) {
            float temp = v0;
            v0 = v1;
            v1 = temp;
        }
        // The screen width takes the source height and the screen height takes the source width,
        // which is the axis swap.
        int dw = sh, dh = sw;

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();

        // Mode 7 is GL quads, with a position and a texture coordinate per vertex.
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        double z = this.field_73735_i;

        // Vertices run bottom-left, bottom-right, top-right, top-left; u changes down the screen
        // and v across it, which turns the image a quarter.
        bufferbuilder.func_181662_b(dx, dy + dh, z).func_187315_a(u1, v0).func_181675_d();
        bufferbuilder.func_181662_b(dx + dw, dy + dh, z).func_187315_a(u1, v1).func_181675_d();
        bufferbuilder.func_181662_b(dx + dw, dy, z).func_187315_a(u0, v1).func_181675_d();
        bufferbuilder.func_181662_b(dx, dy, z).func_187315_a(u0, v0).func_181675_d();

        tessellator.func_78381_a();
    }

    /**
     * Keeps the phase fractions within 0 to 1, so phase 2 is 0 before halfway and phase 1 holds at
     * 1 after it.
     */
    private static float clamp(float v) { return v < 0f ? 0f : (v > 1f ? 1f : v); }

    /**
     * Counts the candidate slots that report holding a stack, over indexes 0 to CANDIDATE_COUNT
     * minus 1.
     */
    private int countCandidates() {
        int count = 0;
        for (int i = 0; i < TileHinekoraLock.CANDIDATE_COUNT; i++)
            if (container.getCandidateSlot(i).func_75216_d()) count++;
        return count;
    }

    /**
     * Any candidate blocks the start button, both in drawing and in clicks.
     */
    private boolean hasCandidates() {
        return countCandidates() > 0;
    }

    private boolean isOverButton(int mouseX, int mouseY) {
        return mouseX >= this.field_147003_i + BUTTON_X && mouseX <= this.field_147003_i + BUTTON_X + BUTTON_W
                && mouseY >= this.field_147009_r + BUTTON_Y && mouseY <= this.field_147009_r + BUTTON_Y + BUTTON_H;
    }

    /**
     * Hit test sized to the drawn item: 16 pixels, or 16 times the enlargement factor rounded up,
     * so a factor of 1.5 gives 24. The right and bottom edges are exclusive, unlike in
     * isOverButton.
     */
    private boolean isOverSlot(Slot slot, int mouseX, int mouseY) {
        int size = 16;
        if (slot instanceof EnlargedSlot) {
            double factor = ((EnlargedSlot) slot).getEnlargementFactor();
            size = (int) Math.ceil(16.0 * factor);
        }
        return mouseX >= this.field_147003_i + slot.field_75223_e && mouseX < this.field_147003_i + slot.field_75223_e + size
                && mouseY >= this.field_147009_r + slot.field_75221_f && mouseY < this.field_147009_r + slot.field_75221_f + size;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // With two or more candidates, clicking one selects it (button id =
        // candidate index + 1) before the base class handles the click.
        if (countCandidates() >= 2) {
            // The loop stops at the first occupied slot under the cursor, and returning there
            // skips the base click handling for that click.
            for (int i = 0; i < TileHinekoraLock.CANDIDATE_COUNT; i++) {
                Slot slot = container.getCandidateSlot(i);
                if (slot.func_75216_d() && isOverSlot(slot, mouseX, mouseY)) {
                    // Sent with this container's window id so the receiving side can match it to
                    // the open container.
                    field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, i + 1);
                    return;
                }
            }
        }

        // The start check runs after the base handling and repeats the highlight's conditions: no
        // candidates, no running craft and the cursor on the button.
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // Start button (button id 0)
        if (countCandidates() == 0 && container.getCraftProgress() <= 0 && isOverButton(mouseX, mouseY))
            field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, 0);
    }

    /**
     * Set by func_146977_a to the enlarged slot being drawn, or null for any other slot;
     * func_146981_a compares against it to tell a draw-time check from a tooltip check.
     */
    private Slot drawingEnlargedSlot = null;

    @Override
    public void func_146977_a(Slot slot) {
        // Non-enlarged slots use vanilla rendering + highlighting.
        if (!(slot instanceof EnlargedSlot)) {
            drawingEnlargedSlot = null;
            super.func_146977_a(slot);
            return;
        }

        // Enlarged slots: draw the item scaled up. The vanilla highlight at
        // unscaled size is suppressed in func_146981_a.
        drawingEnlargedSlot = slot;

        double factor = ((EnlargedSlot) slot).getEnlargementFactor();
        // Scales about the slot's own corner by moving the corner to the origin, scaling, then
        // moving back, so the corner stays put and the item grows right and down.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(slot.field_75223_e, slot.field_75221_f, 0);
        GlStateManager.func_179139_a(factor, factor, factor);
        GlStateManager.func_179109_b(-slot.field_75223_e, -slot.field_75221_f, 0);

        super.func_146977_a(slot);

        // Pop restores the matrix so later slots are not scaled.
        GlStateManager.func_179121_F();
    }

    private void drawEnlargedOverlay(Slot slot) {
        // Mark this slot as the hovered one.
        this.field_147006_u = slot;

        double factor = ((EnlargedSlot) slot).getEnlargementFactor();
        // Lighting and the depth test are off for the highlight and turned back on at the end.
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();

        int x = slot.field_75223_e;
        int y = slot.field_75221_f;
        // These are far-corner coordinates rather than sizes: slot x or y plus 16 times the
        // factor, rounded up.
        int width = (int) Math.ceil(x + 16.0 * factor);
        int height = (int) Math.ceil(y + 16.0 * factor);

        // Draw white highlight (0x80FFFFFF).
        GlStateManager.func_179135_a(true, true, true, false);
        // Alpha writes are masked off, so the translucent white tints only the colour channels and
        // leaves the target's alpha as it was.
        this.func_73733_a(x, y, width, height, -2130706433, -2130706433);
        GlStateManager.func_179135_a(true, true, true, true);

        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
    }

    @Override
    public boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        if (!(slot instanceof EnlargedSlot)) {
            return super.func_146981_a(slot, mouseX, mouseY);
        }

        double factor = ((EnlargedSlot) slot).getEnlargementFactor();
        // Uses the same size rule as isOverSlot, 16 times the factor rounded up.
        int size = (int) Math.ceil(16.0 * factor);
        boolean isOver = this.func_146978_c(slot.field_75223_e, slot.field_75221_f, size, size, mouseX, mouseY);

        // In the case that this slot happens to be the slot currently being drawn,
        // then draw a custom bounding box highlight.
        if (slot == drawingEnlargedSlot) {
            // The box is drawn only when the cursor is over the slot, and drawEnlargedOverlay
            // records the slot as hovered itself, because this draw-time call answers false.
            if (isOver) {
                drawEnlargedOverlay(slot);
            }
            return false;
        }

        // Tooltips and other hover listeners will use this bounding box.
        return isOver;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1, 1, 1, 1);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // Copies the whole 222 by 241 panel from the sheet's corner to the screen's corner.
        this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

    @Override
    protected void func_191948_b(int x, int y) {
        // Energy gauge tooltip
        if (x >= this.field_147003_i + 17 && x <= this.field_147003_i + 17 + 12 && y >= this.field_147009_r + 42 && y <= this.field_147009_r + 42 + 84)
            this.drawHoveringText(Collections.singletonList(I18n.func_135052_a("gui.oneblock:assembler.energy", Util.toSiString(container.getEnergy(), 6), Util.toSiString(TileHinekoraLock.ENERGY_STORAGE, 6))), x, y, field_146289_q);
        // Base tooltips follow, so an item tooltip can also show on the same frame.
        super.func_191948_b(x, y);
    }
}
