// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.gui.inventory;

import java.io.IOException;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Container screen: draws the layers and slots, finds the hovered slot, sends slot clicks. */
public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;
    protected Slot field_147006_u;

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k.field_71439_g != null) {
            field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        }
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        RenderHelper.func_74520_c();
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (slot.func_111238_b()) {
                func_146977_a(slot);
            }
            if (func_146981_a(slot, mouseX, mouseY) && slot.func_111238_b()) {
                field_147006_u = slot;
                func_73733_a(slot.field_75223_e, slot.field_75221_f, slot.field_75223_e + 16, slot.field_75221_f + 16, -2130706433, -2130706433);
            }
        }
        RenderHelper.func_74518_a();
        func_146979_b(mouseX, mouseY);
    }

    protected void func_191948_b(int x, int y) {
        if (field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && field_147006_u != null && field_147006_u.func_75216_d()) {
            func_146285_a(field_147006_u.func_75211_c(), x, y);
        }
    }

    public Slot getSlotUnderMouse() {
        return field_147006_u;
    }

    protected void func_146979_b(int mouseX, int mouseY) {}

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /**
     * The overlay gets null text, so no drag-split count shows, and no empty-slot background icon
     * is drawn as in the game.
     */
    protected void func_146977_a(Slot slot) {
        ItemStack stack = slot.func_75211_c();
        field_146296_j.func_184391_a(field_146297_k.field_71439_g, stack, slot.field_75223_e, slot.field_75221_f);
        field_146296_j.func_180453_a(field_146289_q, stack, slot.field_75223_e, slot.field_75221_f, null);
    }

    protected boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        return func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    protected boolean func_146978_c(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY) {
        pointX -= field_147003_i;
        pointY -= field_147009_r;
        return pointX >= rectX - 1 && pointX < rectX + rectWidth + 1 && pointY >= rectY - 1 && pointY < rectY + rectHeight + 1;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (mouseButton != 0 && mouseButton != 1) {
            return;
        }
        for (Slot slot : field_147002_h.field_75151_b) {
            if (func_146981_a(slot, mouseX, mouseY) && slot.func_111238_b()) {
                func_184098_a(slot, slot.field_75222_d, mouseButton, func_146272_n() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                return;
            }
        }
    }

    protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type) {
        field_146297_k.field_71442_b.func_187098_a(field_147002_h.field_75152_c, slotId, mouseButton, type, field_146297_k.field_71439_g);
    }
}
