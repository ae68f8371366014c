/*
 * Builds the drill's screen and keeps the client's copy of the drill's state in step with the
 * server. The constructor lays out mining-product slots in rows of six, a 3x3 upgrade grid, the
 * level-up, display and personal-card slots, and then the player inventory. Only three mining rows
 * are shown at a time, and setLineOffset moves them to match the scroll position. On the server,
 * func_75142_b compares cached values with the tile and sends changed ones as numbered fields: ids
 * 0–13 carry single values, and ids from 100, 200 and 300 carry stat blocks. On the client,
 * func_75137_b writes those fields back into the same caches.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerOneDrill extends ContainerHelper {

    private final TileOneDrill tile;
    private final SlotDrillLevelUpDisplay levelUpDisplay;
    private final EntityPlayer player;
    private final int maxSlots;

    /**
     * The -1 starting values differ from what the tile reports unless it also reports -1, so the
     * first sync sends them.
     */
    protected int level = -1;
    protected int levelUpItemCount = -1;
    protected int levelUpItemRequirement = -1;
    /**
     * On the server, allStats and cardStats are replaced by the tile's own map objects; on the
     * client, these maps and nextLevelStats are filled one id at a time by readStats.
     */
    Object2IntAVLTreeMap<OneDrillStatType> cardStats = new Object2IntAVLTreeMap<>();
    Object2IntAVLTreeMap<OneDrillStatType> allStats = new Object2IntAVLTreeMap<>();
    Object2IntAVLTreeMap<OneDrillStatType> nextLevelStats = new Object2IntAVLTreeMap<>();
    protected int currentHeat;
    protected boolean overheated = false;
    protected boolean offworldMining = false;
    protected int brokenBlocks10mTotal;
    protected int brokenBlocks1mTotal;
    /**
     * Number of unlocked mining slots, synced as field 8. It stays 0 until the first sync arrives.
     */
    protected int totalSlots;
    /**
     * lineOffset is the first visible mining row; maxLineOffset is an exclusive bound on it and is
     * never below 1.
     */
    protected int lineOffset = 0;
    protected int maxLineOffset = 1;

    public ContainerOneDrill(EntityPlayer player, TileOneDrill tile, int maxSlots) {
        this.player = player;
        this.tile = tile;

        IItemHandler miningProducts = tile.getMiningProducts();
        this.maxSlots = maxSlots;
        // Builds maxSlots / 6 full rows, so any remainder is dropped: 100 gives 16 rows and 96
        // slots. The y position is left at 0 and set later by updateYPos.
        for (int j = 0; j < maxSlots / 6; ++j) {
            for (int k = 0; k < 6; ++k) {
                this.func_75146_a(new SlotWithOffset(miningProducts, k + j * 6, 18 + k * 18, j));
            }
        }

        IItemHandler upgrades = tile.getUpgrades();
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 3; ++k) {
                // With maxSlots a multiple of six, these nine slots sit at container indexes
                // maxSlots to maxSlots + 8, which the shift-move ranges depend on.
                this.func_75146_a(new SlotItemHandler(upgrades, k + j * 3, 152 + k * 18, 67 + j * 18));
            }
        }

        //consuming slot
        IItemHandler levelUpRequirement = tile.getLevelUpRequirement();
        // The level-up slot and its display share one position. This slot must be added before the
        // display and personal-card slots, because func_82846_b treats drillSlots - 3 as its
        // index.
        this.func_75146_a(new SlotDrillLevelUp(tile, 0, 24, 36));
        //display
        levelUpDisplay = (SlotDrillLevelUpDisplay) this.func_75146_a(new SlotDrillLevelUpDisplay(levelUpRequirement, 0, 24, 36));
        //personal card item handler
        this.func_75146_a(new SlotPersonalCard(tile.getPersonalCard(), 0, 188, 125));

        this.addInventoryPlayer(player, 31, 18, 159, 18, 31, 18, 217);

        // Places the mining rows. totalSlots is still 0 here, so the scroll limit comes only from
        // which slots hold items.
        this.setLineOffset(0);
    }

    public int getLineOffset() {
        return lineOffset;
    }

    public int getMaxOffset() {
        return maxLineOffset;
    }

    /**
     * Recomputes the scroll limit, then clamps and applies the offset. Example: totalSlots 20 with
     * the last item in slot 40 gives maxSlotWithItem 41, then (41 + 5) / 6 - 2 = 5, so lineOffset
     * is at most 4 and shows rows 4 to 6. Values above the limit are clamped, not rejected.
     */
    public void setLineOffset(int newOffset) {
        if (newOffset < 0) {
            throw new IllegalArgumentException("Offset can't be less than zero");
        }
        int maxSlotWithItem = totalSlots;
        // Only slots from totalSlots up to 107 are checked, because slots below totalSlots already
        // count through the initial value of maxSlotWithItem.
        for (int slot = totalSlots; slot < 108; slot++) {
            if (!tile.getMiningProducts().getStackInSlot(slot).func_190926_b()) {
                maxSlotWithItem = slot + 1; // one past the last occupied slot
            }
        }
        // (n + 5) / 6 rounds a slot count up to whole rows, and subtracting 2 leaves room for the
        // three visible rows. Math.max keeps the bound at least 1, so lineOffset can always be 0.
        maxLineOffset = Math.max(1, (maxSlotWithItem + 5) / 6 - 2);

        lineOffset = Math.min(maxLineOffset - 1, newOffset);
        for (Slot slot : this.field_75151_b) {
            if (slot instanceof SlotWithOffset) {
                ((SlotWithOffset) slot).updateYPos();
            }
        }
    }

    /**
     * A mining slot that knows its row and takes its y position from the current scroll offset.
     */
    private class SlotWithOffset extends SlotItemHandler {

        private final int row;

        public SlotWithOffset(IItemHandler itemHandler, int index, int xPosition, int row) {
            super(itemHandler, index, xPosition, 0);
            this.row = row;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public boolean func_111238_b() {
            // On the client, the slot is enabled only if it holds an item or its index is below
            // totalSlots, and only if its row is one of the three from lineOffset to lineOffset +
            // 2.
            return (!this.func_75211_c().func_190926_b() || this.getSlotIndex() < totalSlots) && row >= lineOffset && row <= lineOffset + 2;
        }

        public void updateYPos() {
            // The row at lineOffset lands at y 67, the top of the upgrade grid, and each following
            // row is 18 lower. Rows outside the window get positions off the visible area but are
            // disabled by func_111238_b.
            this.field_75221_f = 67 + (row - lineOffset) * 18;
        }
    }

    /**
     * Accepts only stacks that the tile accepts as a personal card for the player who opened this
     * container.
     */
    private class SlotPersonalCard extends SlotItemHandler {

        public SlotPersonalCard(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
            super(itemHandler, index, xPosition, yPosition);
        }


        @Override
        public boolean func_75214_a(@Nonnull ItemStack stack) {
            //noinspection ConstantConditions
            return tile.isValidPersonalCard(stack, player);
        }
    }

    /**
     * Shift-moves a stack. It returns a copy of the stack as it was before the move, or the empty
     * stack when nothing can move.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.func_75139_a(index);

        // The level-up and display slots are excluded from shift-moves in both directions.
        if (slot instanceof SlotDrillLevelUp || slot instanceof SlotDrillLevelUpDisplay) {
            return ItemStack.field_190927_a;
        }

        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }

        final ItemStack item = slot.func_75211_c();
        final ItemStack stack = item.func_77946_l();

        // maxSlots + 9 upgrades + the level-up, display and personal-card slots. This assumes
        // maxSlots is a multiple of six, matching the mining slots built. Stacks from the player
        // side are tried on index drillSlots - 3 (the level-up slot) first, then on the upgrade
        // range.
        final int drillSlots = maxSlots + 9 + 3;
        // Stacks from the drill side go to the player range and are filled from its end (the true
        // flag). If none of the stack fits, the move is abandoned.
        if (index < drillSlots) {
            if (!this.func_75135_a(item, drillSlots, this.field_75151_b.size(), true)) {
                return ItemStack.field_190927_a;
            }
        } else if (!this.func_75135_a(item, drillSlots - 3, drillSlots - 2, false) && !this.func_75135_a(item, maxSlots, maxSlots + 9, false)) {
            return ItemStack.field_190927_a;
        }

        // An emptied source slot is cleared; a partly moved one is marked as changed so that the
        // change is synced.
        if (item.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }

        return stack;
    }

    /**
     * Clicks on the display slot do nothing. Empty mining slots beyond totalSlots are blocked the
     * same way func_111238_b hides them, but row visibility is not checked here. Ids outside the
     * slot list go straight to the superclass.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int clickParams, ClickType type, EntityPlayer player) {
        if (slotId >= 0 && slotId < this.field_75151_b.size()) {
            Slot slot = this.func_75139_a(slotId);
            if (slot instanceof SlotDrillLevelUpDisplay) {
                return ItemStack.field_190927_a;
            }
            if (slot instanceof SlotWithOffset) {
                if (slot.func_75211_c().func_190926_b() && slot.getSlotIndex() >= totalSlots) {
                    return ItemStack.field_190927_a;
                }
            }
        }
        return super.func_184996_a(slotId, clickParams, type, player);
    }

    /**
     * The container stays open only while the player is alive, the same tile is still at its
     * position, and the player is within 8 blocks of the block centre (squared distance 64).
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {

        if (!player.func_70089_S()) {
            return false;
        }

        BlockPos pos = tile.func_174877_v();
        TileEntity currentTile = tile.func_145831_w().func_175625_s(pos);
        if (currentTile != tile) {
            return false;
        }

        return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 8 * 8;

    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        // Only the server compares and sends. The client's caches change only through
        // func_75137_b.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            return;
        }
        // A level change also sends the tile's stat difference as the 300 block, which the client
        // reads into nextLevelStats.
        if (level != tile.getLevel()) {
            level = tile.getLevel();
            MagicOfContainters.sendField(this, 0, level);
            sendStats(300, tile.getStatsDifference());
        }
        if (levelUpItemCount != tile.getLevelUpItemCount()) {
            levelUpItemCount = tile.getLevelUpItemCount();
            // Values that can exceed 16 bits go out as a low half and a high half under two ids.
            MagicOfContainters.sendWideField(this, 1, 2, levelUpItemCount);
        }
        if (levelUpItemRequirement != tile.getLevelUpItemRequirement()) {
            levelUpItemRequirement = tile.getLevelUpItemRequirement();
            MagicOfContainters.sendWideField(this, 3, 4, levelUpItemRequirement);
        }
        if (currentHeat != tile.getCurrentHeat()) {
            currentHeat = tile.getCurrentHeat();
            MagicOfContainters.sendWideField(this, 5, 6, currentHeat);
        }
        if (overheated != tile.isOverheated()) {
            overheated = tile.isOverheated();
            MagicOfContainters.sendField(this, 7, overheated ? 1 : 0);
        }
        if (totalSlots != tile.getTotalSlots()) {
            totalSlots = tile.getTotalSlots();
            MagicOfContainters.sendField(this, 8, totalSlots);
        }
        if (offworldMining != tile.isOffworldMining()) {
            offworldMining = tile.isOffworldMining();
            MagicOfContainters.sendField(this, 9, offworldMining ? 1 : 0);
        }
        if (brokenBlocks1mTotal != tile.getBrokenBlocks1mTotal()) {
            brokenBlocks1mTotal = tile.getBrokenBlocks1mTotal();
            MagicOfContainters.sendWideField(this, 10, 11, brokenBlocks1mTotal);
        }
        if (brokenBlocks10mTotal != tile.getBrokenBlocks10mTotal()) {
            brokenBlocks10mTotal = tile.getBrokenBlocks10mTotal();
            MagicOfContainters.sendWideField(this, 12, 13, brokenBlocks10mTotal);
        }

        // This compares map references, so the stat block is sent only when the tile returns a
        // different map object, not when entries inside the same map change.
        if (allStats != tile.getAllStats()) {
            allStats = tile.getAllStats();
            sendStats(100, allStats);
        }
        if (cardStats != tile.getCardStats()) {
            cardStats = tile.getCardStats();
            sendStats(200, cardStats);
        }

    }

    /**
     * Stat layout relative to offset: ids 0–2 and 5–14 carry one stat each, MAX_HEAT uses 3 and 4,
     * COINS uses 16 and 17, and 15 is unused. readStats must keep the same numbering. Missing keys
     * are sent as the map's default return value.
     */
    private void sendStats(int offset, Object2IntAVLTreeMap<OneDrillStatType> stats) {
        MagicOfContainters.sendField(this, offset, stats.getInt(OneDrillStatType.SPEED));
        MagicOfContainters.sendField(this, offset + 1, stats.getInt(OneDrillStatType.FORTUNE));
        MagicOfContainters.sendField(this, offset + 2, stats.getInt(OneDrillStatType.XP));
        MagicOfContainters.sendWideField(this, offset + 3, offset + 4, stats.getInt(OneDrillStatType.MAX_HEAT));
        MagicOfContainters.sendField(this, offset + 5, stats.getInt(OneDrillStatType.HEAT_RECOVERY_RATE));
        MagicOfContainters.sendField(this, offset + 6, stats.getInt(OneDrillStatType.HEAT_PER_BLOCK));
        MagicOfContainters.sendField(this, offset + 7, stats.getInt(OneDrillStatType.SLOTS));
        MagicOfContainters.sendField(this, offset + 8, stats.getInt(OneDrillStatType.LUCKY_CHEST_CHANCE));
        MagicOfContainters.sendField(this, offset + 9, stats.getInt(OneDrillStatType.MORB_CHANCE));
        MagicOfContainters.sendField(this, offset + 10, stats.getInt(OneDrillStatType.OVERHEAT));
        MagicOfContainters.sendField(this, offset + 11, stats.getInt(OneDrillStatType.BLOCK_VOID));
        MagicOfContainters.sendField(this, offset + 12, stats.getInt(OneDrillStatType.HEAT_AS_SPEED));
        MagicOfContainters.sendField(this, offset + 13, stats.getInt(OneDrillStatType.MAX_BREAK_TIME));
        MagicOfContainters.sendField(this, offset + 14, stats.getInt(OneDrillStatType.AE_LINK));
        MagicOfContainters.sendWideField(this, offset + 16, offset + 17, stats.getInt(OneDrillStatType.COINS));
    }

    /**
     * Writes one stat field into the given map. For the split stats, the low or high half is
     * merged with whatever the map already holds.
     */
    private void readStats(int id, Object2IntAVLTreeMap<OneDrillStatType> stats, int value) {
        switch (id) {
            case 0:
                stats.put(OneDrillStatType.SPEED, value);
                break;
            case 1:
                stats.put(OneDrillStatType.FORTUNE, value);
                break;
            case 2:
                stats.put(OneDrillStatType.XP, value);
                break;
            case 3:
                stats.put(OneDrillStatType.MAX_HEAT, MagicOfContainters.readLow(stats.getInt(OneDrillStatType.MAX_HEAT), value));
                break;
            case 4:
                stats.put(OneDrillStatType.MAX_HEAT, MagicOfContainters.readHigh(stats.getInt(OneDrillStatType.MAX_HEAT), value));
                break;
            case 5:
                stats.put(OneDrillStatType.HEAT_RECOVERY_RATE, value);
                break;
            case 6:
                stats.put(OneDrillStatType.HEAT_PER_BLOCK, value);
                break;
            case 7:
                stats.put(OneDrillStatType.SLOTS, value);
                break;
            case 8:
                stats.put(OneDrillStatType.LUCKY_CHEST_CHANCE, value);
                break;
            case 9:
                stats.put(OneDrillStatType.MORB_CHANCE, value);
                break;
            case 10:
                stats.put(OneDrillStatType.OVERHEAT, value);
                break;
            case 11:
                stats.put(OneDrillStatType.BLOCK_VOID, value);
                break;
            case 12:
                stats.put(OneDrillStatType.HEAT_AS_SPEED, value);
                break;
            case 13:
                stats.put(OneDrillStatType.MAX_BREAK_TIME, value);
                break;
            case 14:
                stats.put(OneDrillStatType.AE_LINK, value);
                break;
            case 16:
                stats.put(OneDrillStatType.COINS, MagicOfContainters.readLow(stats.getInt(OneDrillStatType.COINS), value));
                break;
            case 17:
                stats.put(OneDrillStatType.COINS, MagicOfContainters.readHigh(stats.getInt(OneDrillStatType.COINS), value));
                break;
            default:
                break;
        }
    }

    /**
     * Routes a synced field by its id. The highest ranges are tested first, so 305 goes to
     * nextLevelStats as stat 5 rather than to allStats.
     */
    @Override
    public void func_75137_b(int id, int value) {
        if (id >= 300) {
            readStats(id - 300, nextLevelStats, value);
            return;
        }
        if (id >= 200) {
            readStats(id - 200, cardStats, value);
            return;
        }
        if (id >= 100) {
            readStats(id - 100, allStats, value);
            return;
        }
        int update;
        switch (id) {
            case 0:
                level = value;
                break;
            case 1:
                update = MagicOfContainters.readLow(levelUpItemCount, value);
                levelUpItemCount = update;
                // The level-up values are also pushed into the client-side tile, presumably so
                // that code reading the tile sees them.
                tile.setLevelUpItemCount(update);
                break;
            case 2:
                update = MagicOfContainters.readHigh(levelUpItemCount, value);
                levelUpItemCount = update;
                tile.setLevelUpItemCount(update);
                break;
            case 3:
                update = MagicOfContainters.readLow(levelUpItemRequirement, value);
                levelUpItemRequirement = update;
                tile.setLevelUpItemRequirement(update);
                break;
            case 4:
                update = MagicOfContainters.readHigh(levelUpItemRequirement, value);
                levelUpItemRequirement = update;
                tile.setLevelUpItemRequirement(update);
                break;
            case 5:
                currentHeat = MagicOfContainters.readLow(currentHeat, value);
                break;
            case 6:
                currentHeat = MagicOfContainters.readHigh(currentHeat, value);
                break;
            case 7:
                overheated = value == 1;
                break;
            case 8:
                totalSlots = value;
                // A new slot count changes which rows count as filled, so the scroll limit is
                // recomputed while the current offset is kept where possible.
                setLineOffset(lineOffset);
                break;
            case 9:
                offworldMining = value == 1;
                break;
            case 10:
                brokenBlocks1mTotal = MagicOfContainters.readLow(brokenBlocks1mTotal, value);
                break;
            case 11:
                brokenBlocks1mTotal = MagicOfContainters.readHigh(brokenBlocks1mTotal, value);
                break;
            case 12:
                brokenBlocks10mTotal = MagicOfContainters.readLow(brokenBlocks10mTotal, value);
                break;
            case 13:
                brokenBlocks10mTotal = MagicOfContainters.readHigh(brokenBlocks10mTotal, value);
                break;
            default:
                break;
        }
    }

    @Override
    public void func_190896_a(List<ItemStack> stacks) {
        super.func_190896_a(stacks);
        // Setting every slot's contents can change which slots are occupied, so the scroll limit
        // is recomputed afterwards.
        setLineOffset(lineOffset);
    }

    public int getLevel() {
        return level;
    }

    public int getCurrentHeat() {
        return currentHeat;
    }

    public boolean isOverheated() {
        return overheated;
    }

    public TileOneDrill getTile() {
        return tile;
    }

    public SlotDrillLevelUpDisplay getLevelUpDisplay() {
        return levelUpDisplay;
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getAllStats() {
        return allStats;
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getCardStats() {
        return cardStats;
    }

    public Object2IntAVLTreeMap<OneDrillStatType> getNextLevelStats() {
        return nextLevelStats;
    }

    public boolean isOffworldMining() {
        return offworldMining;
    }

    @Override
    public boolean func_75140_a(EntityPlayer playerIn, int id) {
        // Button id 0 toggles offworld mining on the tile; other ids go to the superclass.
        if (id == 0) {
            tile.toggleOffworldMining();
            return true;
        }
        return super.func_75140_a(playerIn, id);
    }

    public int getBrokenBlocks10mTotal() {
        return brokenBlocks10mTotal;
    }

    public int getBrokenBlocks1mTotal() {
        return brokenBlocks1mTotal;
    }
}
