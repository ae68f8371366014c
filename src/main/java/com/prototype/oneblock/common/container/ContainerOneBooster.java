/*
 * Ties a booster tile to a GUI. The tile has four booster slots, one per booster type, followed by
 * the player inventory. A button click turns a booster type on or off in the tile's disabled set.
 * Each tick on the server, while anyone is watching, the container sends changed values: booster
 * counts (ids 0–3), a bitmask of disabled types (id 4), and each booster's remaining time in
 * thousandths (ids 5–8). The remaining times are read from the island modifiers found for the
 * tile's position. On the client, counts go into the client's tile, while the mask and the
 * progress values are kept here for the GUI.
 */
package com.prototype.oneblock.common.container;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.side.server.api.common.modifier.ModifierKey;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.common.modifier.BaseIslandModifier;
import com.prototype.oneblock.side.server.proxy.ServerProxy;
import com.prototype.oneblock.side.server.registry.ModifierRegistry;

import java.util.EnumSet;

import lombok.val;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class ContainerOneBooster extends ContainerHelper {

    private final TileOneBooster tile;
    /**
     * The last booster counts sent, under ids 0–3.
     */
    private int entityChanceBoosters    = 0;
    private int chestChanceBoosters     = 0;
    private int doubleLootBoosters      = 0;
    private int experienceBonusBoosters = 0;

    /**
     * The remaining time of each booster in thousandths (0–1000), under ids 5–8; on the client
     * these are what the progress getters return.
     */
    private int entityChanceProgress    = 0;
    private int chestChanceProgress     = 0;
    private int doubleLootProgress      = 0;
    private int experienceProgress      = 0;

    /**
     * Bit n set means the booster type with ordinal n is disabled; this is synced as id 4.
     */
    private int disabledBoostersMask    = 0;

    public ContainerOneBooster(EntityPlayer player, TileOneBooster tile) {
        this.tile = tile;

        // The booster slots take indices 0–3 in this order.
        this.func_75146_a(new SlotBooster(tile, EnumBoosterType.CHEST_CHANCE, 45, 54));

        this.func_75146_a(new SlotBooster(tile, EnumBoosterType.DOUBLE_LOOT, 81, 54));

        this.func_75146_a(new SlotBooster(tile, EnumBoosterType.ENTITY_CHANCE, 117, 54));

        this.func_75146_a(new SlotBooster(tile, EnumBoosterType.EXPERIENCE_BONUS, 153, 54));

        // Player inventory slots follow from index 4.
        this.addInventoryPlayer(player, 27, 18, 113, 18, 27, 18, 171);
    }

    @Override
    public boolean func_75140_a(EntityPlayer player, int idx) {
        // The button id is an index into EnumBoosterType.values(). An out-of-range id is rejected
        // with false; a valid one toggles that type in the set returned by getDisabledBoosters.
        val types        = EnumBoosterType.values();
        if (idx < 0 || idx >= types.length)
            return false;
        val type         = types[idx];
        val disabledType = this.tile.getDisabledBoosters();
        if (disabledType.contains(type))
            disabledType.remove(type);
        else
            disabledType.add(type);
        return true;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // The world check keeps the rest on the server side, where the island lookup below casts
        // the proxy to ServerProxy.
        if (this.field_75149_d.isEmpty() || this.tile.func_145831_w().field_72995_K)
            return;

        if (this.entityChanceBoosters != this.tile.getEntityChanceBoosters()) {
            this.entityChanceBoosters = this.tile.getEntityChanceBoosters();
            MagicOfContainters.sendField(this, 0, this.entityChanceBoosters);
        }

        if (this.chestChanceBoosters != this.tile.getChestChanceBoosters()) {
            this.chestChanceBoosters = this.tile.getChestChanceBoosters();
            MagicOfContainters.sendField(this, 1, this.chestChanceBoosters);
        }

        if (this.doubleLootBoosters != this.tile.getDoubleLootBoosters()) {
            this.doubleLootBoosters = this.tile.getDoubleLootBoosters();
            MagicOfContainters.sendField(this, 2, this.doubleLootBoosters);
        }

        if (this.experienceBonusBoosters != this.tile.getExperienceBonusBoosters()) {
            this.experienceBonusBoosters = this.tile.getExperienceBonusBoosters();
            MagicOfContainters.sendField(this, 3, this.experienceBonusBoosters);
        }

        // The disabled set is compared as a bitmask, so a change to any type resends the whole
        // mask.
        int disabledBoosterTileMask = this.calculateMask(this.tile.getDisabledBoosters());

        if (this.disabledBoostersMask != disabledBoosterTileMask) {
            this.disabledBoostersMask = disabledBoosterTileMask;
            MagicOfContainters.sendField(this, 4, this.disabledBoostersMask);
        }

        // Progress needs the island loaded for this tile's world and position. If there is none,
        // the progress fields keep their last values and nothing more is sent this tick.
        SimpleIsland island = ((ServerProxy) OneBlockMod.proxy).getIslandManager()
                                      .getLoadedIsland(this.tile.func_145831_w(), this.tile.func_174877_v());

        if (island == null) return;

        // Each call sends under its id only when the value changed, and returns the new value to
        // cache.
        this.entityChanceProgress =
                this.checkBoosterProgress(island, this.entityChanceProgress, EnumBoosterType.ENTITY_CHANCE, 5);
        this.chestChanceProgress =
                this.checkBoosterProgress(island, this.chestChanceProgress, EnumBoosterType.CHEST_CHANCE, 6);
        this.doubleLootProgress =
                this.checkBoosterProgress(island, this.doubleLootProgress, EnumBoosterType.DOUBLE_LOOT, 7);
        this.experienceProgress =
                this.checkBoosterProgress(island, this.experienceProgress, EnumBoosterType.EXPERIENCE_BONUS, 8);
    }

    /**
     * Returns the fresh value either way, so the caller's cache always matches what the client was
     * last told.
     */
    private int checkBoosterProgress(SimpleIsland island, int time, EnumBoosterType type, int id) {
        int leftoverTime = this.getBoosterProgress(island, type);
        if (time != leftoverTime)
            MagicOfContainters.sendField(this, id, leftoverTime);
        return leftoverTime;
    }

    /**
     * Gives the share of the modifier's duration still left, in thousandths. No modifier, or no
     * time left, gives 0.
     */
    private int getBoosterProgress(SimpleIsland island, EnumBoosterType type) {
        ModifierKey<?> modifierKey = ModifierRegistry.getByEnum(type);
        BaseIslandModifier islandModifier = island.getModifiers().getModifier(modifierKey);

        if (islandModifier == null)
            return 0;

        if (islandModifier.getLeftoverTime() <= 0L)
            return 0;

        // Multiplying by 1000 before dividing keeps integer precision: 30,000 left of a 120,000
        // duration gives 30,000 * 1000 / 120,000 = 250. The cap of 1000 keeps the result within
        // int range for toIntExact.
        return Math.toIntExact(Math.min(islandModifier.getLeftoverTime() * 1000L / islandModifier.getDuration(),
                1000L));
    }

    /**
     * For example, disabled types with ordinals 0 and 2 give 1 | 4 = 5.
     */
    private int calculateMask(EnumSet<EnumBoosterType> disabledBoosters) {
        int mask = 0;
        for (val disabledBooster : disabledBoosters)
            mask |= 1 << disabledBooster.ordinal();
        return mask;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Ids 0–3 write counts into the client's tile, and 4–8 fill this container's fields; other
        // ids are ignored.
        switch (id) {
            case 0:
                this.tile.setEntityChanceBoosters(data);
                break;
            case 1:
                this.tile.setChestChanceBoosters(data);
                break;
            case 2:
                this.tile.setDoubleLootBoosters(data);
                break;
            case 3:
                this.tile.setExperienceBonusBoosters(data);
                break;
            case 4:
                this.disabledBoostersMask = data;
                break;

            case 5:
                this.entityChanceProgress = data;
                break;
            case 6:
                this.chestChanceProgress = data;
                break;
            case 7:
                this.doubleLootProgress = data;
                break;
            case 8:
                this.experienceProgress = data;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        if (!player.func_70089_S()) return false;
        BlockPos pos = this.tile.func_174877_v();
        if (this.tile.func_145831_w().func_175625_s(pos) != this.tile) return false;
        return player.func_70092_e(
                pos.func_177958_n() + 0.5,
                pos.func_177956_o() + 0.5,
                pos.func_177952_p() + 0.5) <= 64;
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack stack = ItemStack.field_190927_a;
        Slot slot       = this.func_75139_a(index);
        if (!slot.func_75216_d()) return stack;

        ItemStack item = slot.func_75211_c();
        stack          = item.func_77946_l();

        // Whatever slot is clicked, the stack only merges into booster slots 0–3; the player
        // inventory is never a target.
        if (!this.func_75135_a(item, 0, 4, false)) return ItemStack.field_190927_a;

        if (item.func_190926_b())
            slot.func_75215_d(ItemStack.field_190927_a);
        else
            slot.func_75218_e();

        return stack;
    }

    /**
     * Reads the synced mask, so on the client it reflects the last id-4 update.
     */
    public boolean isDisabled(EnumBoosterType type) {
        return (this.disabledBoostersMask & 1 << type.ordinal()) != 0;
    }

    public TileOneBooster getTile() {
        return this.tile;
    }

    public int getExperienceProgress() {
        return this.experienceProgress;
    }

    public int getDoubleLootProgress() {
        return this.doubleLootProgress;
    }

    public int getChestChanceProgress() {
        return this.chestChanceProgress;
    }

    public int getEntityChanceProgress() {
        return this.entityChanceProgress;
    }

}
