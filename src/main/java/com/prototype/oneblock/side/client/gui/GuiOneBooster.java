/*
 * Screen for the one booster tile. Each SlotBooster column gets an ItemIslandBooster icon for its
 * EnumBoosterType, the tile's booster count as the number, a disabled marker and a progress icon.
 * The constructor fills boosterSlots with one display slot per type; func_146977_a draws that slot
 * in place of the real one, and func_191948_b shows its tooltip. A click on a column's toggle
 * sends that type's ordinal as the button id, and container.isDisabled picks which markers are
 * drawn. The container's first slots, one per column, must be SlotBooster, or the casts throw
 * ClassCastException.
 */
package com.prototype.oneblock.side.client.gui;

import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.container.ContainerOneBooster;
import com.prototype.oneblock.common.container.SlotBooster;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.item.ItemIslandBooster;

import java.io.IOException;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@SideOnly(Side.CLIENT)
public final class GuiOneBooster extends GuiContainer {

    private static final ResourceLocation BG = new ResourceLocation("oneblock", "textures/gui/container/one_booster.png");
    private static final ResourceLocation ENTITY_CHANCE = new ResourceLocation("oneblock", "textures/item/modifier_entity_chance.png");
    private static final ResourceLocation CHEST_CHANCE = new ResourceLocation("oneblock", "textures/item/modifier_chest_chance.png");
    private static final ResourceLocation DOUBLE_LOOT = new ResourceLocation("oneblock", "textures/item/modifier_double_loot.png");
    private static final ResourceLocation EXPERIENCE = new ResourceLocation("oneblock", "textures/item/modifier_experience_bonus.png");

    private final ContainerOneBooster container;
    // Display-only slots holding one booster item per type, used for rendering and tooltips
    private final Slot[] boosterSlots = new Slot[EnumBoosterType.values().length];

    public GuiOneBooster(EntityPlayer player, TileOneBooster tile) {
        super(new ContainerOneBooster(player, tile));
        this.container = (ContainerOneBooster) this.field_147002_h;
        this.field_146999_f = 214;
        this.field_147000_g = 195;

        for(EnumBoosterType type : EnumBoosterType.values()) {
            // Each display slot gets its own new single-slot ItemStackHandler at index 0. The 0, 0
            // position is replaced by the real slot's position each time it is drawn.
            this.boosterSlots[type.ordinal()] = new SlotItemHandler(new ItemStackHandler(), 0, 0, 0);
            // The stack comes from ItemIslandBooster.byType for that type, so byType needs an
            // entry for every EnumBoosterType.
            this.boosterSlots[type.ordinal()].func_75215_d(new ItemStack(ItemIslandBooster.byType.get(type)));
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int btn) throws IOException {
        super.func_73864_a(mouseX, mouseY, btn);
        // Super has already used the absolute coordinates. From here on they are relative to
        // field_147003_i and field_147009_r.
        mouseX -= this.field_147003_i;
        mouseY -= this.field_147009_r;
        // Toggle buttons are 12px wide, spaced 36px apart; the type of the booster slot in that
        // column is sent as the button id (its ordinal)
        if (mouseX >= 47 && mouseX <= 166 && mouseY >= 77 && mouseY <= 82) {
            // Worked example: relative x 90 gives (90 - 47) % 36 = 7, which is under 12, so column
            // 43 / 36 = 1. Relative x 100 gives 17, which falls in a gap, so nothing is sent.
            if ((mouseX - 47) % 36 < 12) {
                // The id is the slot's type ordinal, not the column number, so a column can hold
                // any type.
                int idx = ((SlotBooster) container.func_75139_a((mouseX - 47) / 36)).getType().ordinal();
                this.field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, idx);
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(BG);

        this.func_73729_b(field_147003_i, field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        for(int column = 0; column < EnumBoosterType.values().length; column++) {
            if(container.isDisabled(((SlotBooster) container.func_75139_a(column)).getType())) {
                // The 12 by 6 marker sits over the same 36-spaced toggle area that func_73864_a
                // tests, at rows 77 to 82.
                this.func_73729_b(47 + column * 36 + this.field_147003_i, 77 + this.field_147009_r, 244, 0, 12, 6);
            }
        }

        // The four icons are 36 apart at x 45, 81, 117 and 153, each paired with its own getter
        // and texture.
        this.drawBoosterProgress(container.getChestChanceProgress(), CHEST_CHANCE, 45, 28);
        this.drawBoosterProgress(container.getDoubleLootProgress(), DOUBLE_LOOT, 81, 28);
        this.drawBoosterProgress(container.getEntityChanceProgress(), ENTITY_CHANCE, 117, 28);
        this.drawBoosterProgress(container.getExperienceProgress(), EXPERIENCE, 153, 28);
    }

    private void drawBoosterProgress(int progress, ResourceLocation resourceLocation, int x, int y) {
        this.field_146297_k.func_110434_K().func_110577_a(resourceLocation);
        // Progress is on a 0..1000 scale and sets the visible width of the 16 by 16 icon. 500
        // shows the left 8 columns; anything under 63 shows none, because 16 * 62 / 1000 truncates
        // to 0.
        func_146110_a(x + field_147003_i, y + field_147009_r, 0.0f, 0.0f, 16 * progress / 1000, 16, 16.0f, 16.0f);
    }

    @Override
    protected void func_191948_b(int x, int y) {

        // A null field_147006_u also fails the instanceof check, so it gets the default behaviour
        // from super.
        if(!(field_147006_u instanceof SlotItemHandler)) {
            super.func_191948_b(x, y);
            return;
        }

        // No tooltip appears while func_70445_o on the player inventory returns a non-empty stack.
        if(!field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b()) {
            return;
        }

        EnumBoosterType type = ((SlotBooster) field_147006_u).getType();
        Slot fakeSlot = this.boosterSlots[type.ordinal()];
        // The tooltip comes from the type's display stack, not from the real slot's contents.
        this.func_146285_a(fakeSlot.func_75211_c(), x, y);
    }

    @Override
    public void func_146977_a(Slot slot) {
        if(slot instanceof SlotBooster) {
            EnumBoosterType type = ((SlotBooster) slot).getType();
            Slot fakeSlot = this.boosterSlots[type.ordinal()];
            // One display slot per type is shared across draws, so the real slot's coordinates are
            // copied in before each draw.
            fakeSlot.field_75223_e = slot.field_75223_e;
            fakeSlot.field_75221_f = slot.field_75221_f;
            super.func_146977_a(fakeSlot);
            // The number drawn is the tile's getBoosterCount for the type, not the display stack's
            // size.
            this.renderStackSize(this.field_146289_q, container.getTile().getBoosterCount(type), slot.field_75223_e, slot.field_75221_f);
            return;
        }
        super.func_146977_a(slot);
    }

    /**
     * The count is turned into text here, and the drawing is handed to
     * GuiOneDrill.renderStackSize.
     */
    public void renderStackSize(FontRenderer fontRenderer, int count, int xPos, int yPos) {
        String stackSize = Integer.toString(count);
        GuiOneDrill.renderStackSize(fontRenderer, xPos, yPos, stackSize);
    }
}
