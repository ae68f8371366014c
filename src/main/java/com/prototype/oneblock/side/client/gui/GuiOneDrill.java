/*
 * Runs the client screen for a drill block, backed by a ContainerOneDrill built from the tile and
 * a slot limit. The background pass draws the level-up bar, the heat bar, the overheat marker and
 * a scroll knob from values the container and tile expose. The mouse wheel and dragging in the
 * scrollbar strip change the container's line offset. Hover regions build tooltips from stat maps,
 * and a flag set around the level-up tooltip lets the tooltip hook append a search hint. An
 * optional checkbox mirrors the container's offworld-mining flag and tells the server to toggle
 * it.
 */
package com.prototype.oneblock.side.client.gui;

import appeng.util.ReadableNumberConverter;

import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.container.ContainerOneDrill;
import com.prototype.oneblock.common.container.SlotDrillLevelUp;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.config.GuiCheckBox;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.SlotItemHandler;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public final class GuiOneDrill extends GuiContainer {
    
    private static final ResourceLocation TEXTURE = new ResourceLocation("oneblock", "textures/gui/container/one_drill.png");

    private final ContainerOneDrill container;
    private final boolean disableOffworldMining;
    private GuiCheckBox offworldMiningCheckbox;

    public GuiOneDrill(EntityPlayer player, TileOneDrill tile, boolean disableOffworldMining, int maxSlots) {
        super(new ContainerOneDrill(player, tile, maxSlots));
        // Keeps a typed reference to the container that the superclass stored. Width 222 and
        // height 241 are set here so the later init can centre the screen on them.
        container = (ContainerOneDrill) field_147002_h;
        this.field_146999_f = 222;
        this.field_147000_g = 241;
        this.disableOffworldMining = disableOffworldMining;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (disableOffworldMining) {
            return;
        }
        // Positioned from the screen's left and top edges, so it must be created after super init
        // computes them. When mining is disabled, no checkbox exists and the field stays null, so
        // every later use checks the flag first.
        this.func_189646_b(offworldMiningCheckbox = new OffworldMiningCheckbox(field_147003_i + 190, field_147009_r + 55));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button == offworldMiningCheckbox) {
            // A click has already flipped the checkbox locally, so it is reset to the container's
            // value. It only changes once the server's toggle comes back, and a button click with
            // id 0 for this window is sent to request that toggle.
            offworldMiningCheckbox.setIsChecked(container.isOffworldMining());
            field_146297_k.field_71442_b.func_78756_a(container.field_75152_c, 0);
            return;
        }
        super.func_146284_a(button);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (!disableOffworldMining) {
            offworldMiningCheckbox.setIsChecked(container.isOffworldMining());
        }
        // Draws the dimmed background first, then the container, then tooltips last so they sit on
        // top.
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        if (wheel == 0) {
            return;
        }
        int currentOffset = container.getLineOffset();
        // Scrolling up lowers the offset and stops at 0. Scrolling down adds 1 with no limit in
        // this method.
        if (currentOffset == 0 && wheel > 0) {
            return;
        }
        container.setLineOffset(currentOffset + (wheel > 0 ? -1 : 1));
    }

    @Override
    protected void func_146273_a(int x, int y, int btn, long time) {
        super.func_146273_a(x, y, btn, time);
        x -= field_147003_i;
        y -= field_147009_r;
        if (x >= 130 && y >= 67 && x <= 142 && y <= 119) {
            float yOffset = (float) (y - 67);
            // The strip is 52 px tall and split evenly among maxOffset lines. For example, with
            // maxOffset 4 each line spans 13 px, so a drag at 30 px down gives floor(30/13) = 2.
            // At the bottom edge, 52/13 = 4 is clamped to 3.
            int lineOffset = (int) Math.floor(yOffset / (52f / container.getMaxOffset()));
            container.setLineOffset(Math.min(lineOffset, container.getMaxOffset() - 1));
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        if (disableOffworldMining) {
            // When the checkbox is absent, a fixed 12x6 patch from the texture covers its spot.
            func_73729_b(field_147003_i + 190, field_147009_r + 55, 244, 47, 12, 6);
        }
        if (container.getTile().getLevelUpItemRequirement() > 0) {
            // Multiplies before dividing so the integer result keeps precision. For example, 30 of
            // 60 items gives 99*30/60 = 49 px, capped at the full 99. The requirement check above
            // avoids division by zero, since 0 means maximum level.
            int levelProgress = Math.min(99, 99 * container.getTile().getLevelUpItemCount() / container.getTile().getLevelUpItemRequirement());
            if (levelProgress > 0) {
                func_73729_b(field_147003_i + 47, field_147009_r + 37, 0, 242, levelProgress, 14);
            }
        }
        int maxHeat = container.getAllStats().getInt(OneDrillStatType.MAX_HEAT);
        if (maxHeat > 0) {
            // Scales heat to a bar of up to 147 px. For example, heat 50 of 200 gives 36 px.
            int heatProgress = Math.min(147, 147 * container.getCurrentHeat() / maxHeat);
            if (heatProgress > 0) {
                func_73729_b(field_147003_i + 34, field_147009_r + 126, 109, 242, heatProgress, 14);
            }
        }
        if (container.isOverheated()) {
            func_73729_b(field_147003_i + 21, field_147009_r + 124, 248, 225, 8, 17);
        }
        // The knob travels 43 px, which is the 52 px strip minus the 9 px knob. For example,
        // offset 3 with maxOffset 4 puts it at 67 + 3*43/3 = 110. The max(1, ...) avoids dividing
        // by zero when there are fewer than two lines.
        float scrollPos = 67f + container.getLineOffset() * 43f / Math.max(1, container.getMaxOffset() - 1);
        func_175174_a(field_147003_i + 130, field_147009_r + scrollPos, 244, 32, 12, 9);
    }

    @Override
    public void func_146977_a(Slot slot) {
        // Upgrade slots get a 16x16 backdrop, sampled at 112,0 with the texture treated as
        // 128x128, under the item. Lighting is off while it is drawn. Drawing then falls through
        // to the normal slot rendering.
        if (slot instanceof SlotItemHandler && ((SlotItemHandler) slot).getItemHandler() == container.getTile().getUpgrades()) {
            GlStateManager.func_179140_f();
            field_146297_k.func_110434_K().func_110577_a(TEXTURE);
            func_152125_a(slot.field_75223_e, slot.field_75221_f, 112f, 0f, 16, 16, 16, 16, 128f, 128f);
            GlStateManager.func_179145_e();
        }
        // The level-up slot shows the container's display stack, not its own, then overlays
        // "count/needed". An empty display stack draws nothing.
        if (slot instanceof SlotDrillLevelUp) {
            ItemStack stack = container.getLevelUpDisplay().func_75211_c();
            if (stack.func_190926_b()) {
                return;
            }
            super.func_146977_a(container.getLevelUpDisplay());
            renderStackSize(this.field_146289_q, container.getTile().getLevelUpItemCount(), container.getTile().getLevelUpItemRequirement(), slot.field_75223_e, slot.field_75221_f);
            return;
        }
        super.func_146977_a(slot);
    }

    /**
     * True only while the level-up requirement tooltip is rendering, so the tooltip hook can tell
     * that case apart from normal stacks.
     */
    private boolean isRenderingLevelUp = false;

    @Override
    protected void func_191948_b(int x, int y) {
        // Applies only when the cursor holds no stack and the level-up slot is hovered. It shows
        // the requirement's tooltip and returns before any other tooltip. The finally block clears
        // the flag even if rendering throws.
        if (field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && field_147006_u instanceof SlotDrillLevelUp) {
            ItemStack levelUpRequirement = container.getLevelUpDisplay().func_75211_c();
            if (!levelUpRequirement.func_190926_b()) {
                try {
                    isRenderingLevelUp = true;
                    func_146285_a(levelUpRequirement, x, y);
                }
                finally {
                    isRenderingLevelUp = false;
                }
            }
            return;
        }
        // Inclusive bounds over the 162x19 heat area.
        if (x >= field_147003_i + 20 && y >= field_147009_r + 123 && x <= field_147003_i + 20 + 162 && y <= field_147009_r + 123 + 19) {
            ArrayList<String> heatInfo = new ArrayList<>();
            int maxHeat = container.getAllStats().getInt(OneDrillStatType.MAX_HEAT);
            heatInfo.add(I18n.func_135052_a("gui.oneblock:drill.heat", container.getCurrentHeat(), maxHeat));
            if (container.isOverheated()) {
                heatInfo.add(I18n.func_135052_a("gui.oneblock:drill.cooling_status"));
                heatInfo.add(I18n.func_135052_a("gui.oneblock:drill.continues_mining"));
            }
            else {
                heatInfo.add(I18n.func_135052_a("gui.oneblock:drill.heating_status"));
            }
            func_146283_a(heatInfo, x, y);
        }
        if (x >= field_147003_i + 47 && y >= field_147009_r + 37 && x <= field_147003_i + 47 + 99 && y <= field_147009_r + 37 + 14) {
            ArrayList<String> levelUpInfo = new ArrayList<>();
            int requiredItems = container.getTile().getLevelUpItemRequirement();
            // A requirement of 0 marks maximum level, so no progress or next-level stats are
            // listed.
            if (requiredItems == 0) {
                levelUpInfo.add(I18n.func_135052_a("gui.oneblock:drill.max_level"));
            }
            else {
                levelUpInfo.add(I18n.func_135052_a("gui.oneblock:drill.level_progress", container.getTile().getLevelUpItemCount(), requiredItems));
                levelUpInfo.add("");
                levelUpInfo.add(I18n.func_135052_a("gui.oneblock:drill.next_level_stats"));
                addStats(levelUpInfo, container.getNextLevelStats(), false, true);
            }
            func_146283_a(levelUpInfo, x, y);
        }
        if (x >= field_147003_i + 162 && y >= field_147009_r + 37 && x <= field_147003_i + 162 + 44 && y <= field_147009_r + 37 + 15) {
            ArrayList<String> statsInfo = new ArrayList<>();
            statsInfo.add(I18n.func_135052_a("gui.oneblock:drill.level", container.getLevel()));
            statsInfo.add("");
            // Current stats are limited to positive or always-shown values, with negatives shown
            // as 0.
            addStats(statsInfo, container.getAllStats(), true, false);
            statsInfo.add(I18n.func_135052_a("gui.oneblock:drill.mined_blocks", container.getBrokenBlocks1mTotal(), I18n.func_135052_a("gui.oneblock:drill.mined_1m")));
            statsInfo.add(I18n.func_135052_a("gui.oneblock:drill.mined_blocks", container.getBrokenBlocks10mTotal(), I18n.func_135052_a("gui.oneblock:drill.mined_10m")));
            func_146283_a(statsInfo, x, y);
        }
        // The hover state read here is the one set in the checkbox's own draw method.
        if (!disableOffworldMining && offworldMiningCheckbox.func_146115_a()) {
            func_146283_a(Arrays.asList(
                    I18n.func_135052_a(offworldMiningCheckbox.isChecked() ? "gui.oneblock:drill.offworld_mining_on" : "gui.oneblock:drill.offworld_mining_off"),
                    "",
                    I18n.func_135052_a("gui.oneblock:drill.offworld_mining_info")
            ), x, y);
        }
        super.func_191948_b(x, y);
    }
    
    /**
     * Walks every stat type in declaration order. With limitToZero, a stat is listed only if it is
     * marked alwaysShow or is positive, and any negative value is shown as 0. With skipZero, zero
     * values are dropped. For next-level and card stats (false, true), any nonzero value appears,
     * including negatives. The language key uses the lower-cased enum name, and Locale.ROOT keeps
     * that casing the same under any system locale.
     */
    private void addStats(List<String> statsInfo, Object2IntAVLTreeMap<OneDrillStatType> stats, boolean limitToZero, boolean skipZero) {
        for (OneDrillStatType stat : OneDrillStatType.values()) {
            int value = stats.getInt(stat);
            if ((stat.alwaysShow || !limitToZero || value > 0) && (!skipZero || value != 0)) {
                int actualValue = limitToZero ? Math.max(0, value) : value;
                statsInfo.add(I18n.func_135052_a("gui.oneblock:drill.stats_" + stat.name().toLowerCase(Locale.ROOT), stat.format(actualValue)));
            }
        }
    }
    
    /**
     * Holds a supplier, so the key's current display text is read each time a tooltip is built.
     */
    private final static Supplier<String> searchItemKeyDisplay = KeyBinding.func_193626_b("key.itemfinder.searchitem");
    
    @Override
    public List<String> func_191927_a(ItemStack stack) {
        // The search hint goes only on the level-up requirement tooltip. Card stats are added only
        // for stacks whose item is the personal item reference.
        List<String> tooltip = super.func_191927_a(stack);        
        if (isRenderingLevelUp) {
            tooltip.add("");
            tooltip.add(I18n.func_135052_a("gui.oneblock:drill.search_for_item", searchItemKeyDisplay.get()));
            return tooltip;
        }
        //noinspection ConstantConditions
        if (stack.func_77973_b() != TileOneDrill.Refs.personalId) {
            return tooltip;
        }
        tooltip.add("");
        tooltip.add(I18n.func_135052_a("gui.oneblock:drill.personal_card_stats"));
        addStats(tooltip, container.getCardStats(), false, true);
        return tooltip;
    }
    
    /**
     * Renders the progress as "current/needed" in small text over the slot.
     */
    public void renderStackSize(FontRenderer fontRenderer, int count, int needed, int xPos, int yPos) {
        // Each number is made compact before joining, for example "30/60".
        String stackSize = ReadableNumberConverter.INSTANCE.toWideReadableForm(count) + "/" + ReadableNumberConverter.INSTANCE.toWideReadableForm(needed);
        renderStackSize(fontRenderer, xPos, yPos, stackSize);
    }

    /**
     * Renders a custom string at half scale in the bottom right corner of a slot.
     */
    public static void renderStackSize(final FontRenderer fontRenderer, final float xPos, final float yPos, String stackSize) {
        final float scaleFactor = 0.5f;
        final float inverseScaleFactor = 2.0f;
        // offset to the bottom right, making room for 2 char.
        final int offset = -1;

        // The unicode font is turned off for the small text and the caller's setting is restored
        // at the end.
        final boolean unicodeFlag = fontRenderer.func_82883_a();
        fontRenderer.func_78264_a(false);

        // Lighting, depth and blending are turned off so the text draws over the item. The
        // push/pop pair keeps the half scale from affecting later drawing.
        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        GlStateManager.func_179084_k();
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(scaleFactor, scaleFactor, scaleFactor);

        // Right-aligns the text inside the 16 px slot at half scale, then doubles the result
        // because drawing happens in scaled space. For example, xPos 10 and a 29 px string give
        // (10 - 1 + 16 - 14.5) * 2 = 21, which is 10.5 on screen.
        final int X = (int) ((xPos + offset + 16.0f - fontRenderer.func_78256_a(stackSize) * scaleFactor) * inverseScaleFactor);
        final int Y = (int) ((yPos + offset + 16.0f - 7.0f * scaleFactor) * inverseScaleFactor);

        // 16777215 is 0xFFFFFF, so the text is white with a shadow.
        fontRenderer.func_175063_a(stackSize, X, Y, 16777215);

        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
        GlStateManager.func_179147_l();

        fontRenderer.func_78264_a(unicodeFlag);
    }
    
    public ContainerOneDrill getContainer() {
        return container;
    }

    // Checkbox drawn from the drill texture instead of the default checkbox look
    private class OffworldMiningCheckbox extends GuiCheckBox {
        public OffworldMiningCheckbox(int xPos, int yPos) {
            // Button id 1 starts from the container's current value.
            super(1, xPos, yPos, "Offworld mining", GuiOneDrill.this.container.isOffworldMining());
            this.field_146121_g = 6;
            this.field_146120_f = 12;
            // The parent keeps the box width in a private field, so it is set by reflection to
            // match the 12 px texture.
            ObfuscationReflectionHelper.setPrivateValue(GuiCheckBox.class, this, 12, "boxWidth");
        }

        @Override
        public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partial) {
            // Only the checked state is drawn; the unchecked look comes from the screen
            // background.
            if (this.isChecked()) {
                GuiOneDrill.this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
                func_73729_b(this.field_146128_h, this.field_146129_i, 244, 41, 12, 6);
            }

            // Hover is computed here because the parent's draw, which would set it, is replaced.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
        }
    }
}
