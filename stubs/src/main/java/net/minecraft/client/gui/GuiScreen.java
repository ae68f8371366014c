// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;

/** Screen base: buttons are clicked through mouseClicked; tooltip lines are drawn through the font. */
public class GuiScreen extends Gui {
    /** Stand-in only: what isShiftKeyDown answers. */
    public static boolean shiftKeyDown;

    public Minecraft field_146297_k;
    protected RenderItem field_146296_j;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected FontRenderer field_146289_q;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
            button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    protected <T extends GuiButton> T func_189646_b(T button) {
        field_146292_n.add(button);
        return button;
    }

    protected void func_146285_a(ItemStack stack, int x, int y) {
        func_146283_a(func_191927_a(stack), x, y);
    }

    /**
     * Lines are returned untouched with the normal flag; the game colours the first line by rarity
     * and the rest gray, and honours advanced tooltips.
     */
    public List<String> func_191927_a(ItemStack stack) {
        return stack.func_82840_a(field_146297_k.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
    }

    public void func_146283_a(List<String> lines, int x, int y) {
        drawHoveringText(lines, x, y, field_146289_q);
    }

    /**
     * Line i sits at y - 12 + 10i with no box; the game adds 2 px after the first line and keeps
     * the box on screen.
     */
    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        for (int i = 0; i < lines.size(); i++) {
            font.func_175063_a(lines.get(i), (float) (x + 12), (float) (y - 12 + i * 10), -1);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
                if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                    func_146284_a(button);
                }
            }
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}

    protected void func_146284_a(GuiButton button) throws IOException {}

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    /** No mouse device in the stand-in: tests call mouseClicked/mouseReleased/mouseClickMove directly. */
    public void func_146274_d() throws IOException {}

    public void func_146276_q_() {}

    public static boolean func_146272_n() {
        return shiftKeyDown;
    }
}
