package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.OneDrillStackHandler;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.enums.OneDrillUpgradeType;
import com.prototype.oneblock.common.item.ItemDrillUpgrade;
import com.prototype.oneblock.common.onedrill.OneDrillConfig;
import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;
import com.prototype.oneblock.common.onedrill.OneDrillStats;
import com.prototype.oneblock.common.onedrill.OneDrillUpgradeDef;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Server-side drill: the stats of its level with the upgrades applied, the level-up requirement,
 * its state in NBT and in the dropped stack, and its island.
 */
public class STileOneDrill extends TileOneDrill {
    /**
     * The coin stats are paid to the personal card's owner: they are the card's part of the stats.
     */
    private static final EnumSet<OneDrillStatType> CARD_STATS = EnumSet.of(OneDrillStatType.COINS,
            OneDrillStatType.COINS_FROM_LEVEL, OneDrillStatType.COIN_TIER, OneDrillStatType.CORRUPTED_COINS);

    // Replaced, never changed in place: the container resends a map when the object changes.
    protected Object2IntAVLTreeMap<OneDrillStatType> allStats = new Object2IntAVLTreeMap<>();
    protected Object2IntAVLTreeMap<OneDrillStatType> cardStats = new Object2IntAVLTreeMap<>();
    protected Object2IntAVLTreeMap<OneDrillStatType> statsDifference = new Object2IntAVLTreeMap<>();

    public STileOneDrill() {
        updateStats();
    }

    @Override
    protected OneDrillStackHandler createUpgradesInv(int size) {
        return new OneDrillStackHandler(size) {
            @Override
            protected void onContentsChanged(int slot) {
                updateStats();
                func_70296_d();
            }
        };
    }

    /**
     * Stats of the level with each upgrade item's tier modifiers applied once, up to its type's
     * limit; then the slot count and the level-up requirement. Nothing changes while no config.
     */
    protected void updateStats() {
        OneDrillConfig config = OneDrillConfig.config;
        if (config == null)
            return;
        int current = Math.min(level, config.getMaxLevel());
        OneDrillStats stats = config.getStatsForLevel(current).copy();
        int[] used = new int[OneDrillUpgradeType.values().length];
        for (int slot = 0; slot < upgrades.getSlots(); slot++) {
            ItemStack stack = upgrades.getStackInSlot(slot);
            if (!(stack.func_77973_b() instanceof ItemDrillUpgrade))
                continue;
            OneDrillUpgradeType type = ((ItemDrillUpgrade) stack.func_77973_b()).getType();
            OneDrillUpgradeDef def = config.getUpgradeDefinition(type);
            if (def == null)
                continue;
            for (int n = 0; n < stack.func_190916_E() && used[type.ordinal()] < def.limit; n++, used[type.ordinal()]++) {
                // Damage 0 is tier 1.
                for (OneDrillModifier modifier : def.getModifiersForTier(stack.func_77952_i() + 1))
                    stats.apply(modifier);
            }
        }
        allStats = stats.getAllStats();
        Object2IntAVLTreeMap<OneDrillStatType> card = new Object2IntAVLTreeMap<>();
        for (OneDrillStatType type : CARD_STATS)
            card.put(type, allStats.getInt(type));
        cardStats = card;
        statsDifference = config.getStatsFromLevelUp(current);
        totalSlots = Math.min(allStats.getInt(OneDrillStatType.SLOTS), MINING_SLOTS);
        levelUpItemRequirement = config.getLevelUpItemCount(current);
        levelUpRequirement.setStackInSlot(0, config.getLevelUpItem(current).func_77946_l());
    }

    @Override
    public Object2IntAVLTreeMap<OneDrillStatType> getAllStats() {
        return allStats;
    }

    @Override
    public Object2IntAVLTreeMap<OneDrillStatType> getCardStats() {
        return cardStats;
    }

    @Override
    public Object2IntAVLTreeMap<OneDrillStatType> getStatsDifference() {
        return statsDifference;
    }

    /**
     * A new level starts its item count from 0 and is told to the level handler.
     */
    @Override
    public void setLevel(int level) {
        if (level == this.level)
            return;
        super.setLevel(level);
        levelUpItemCount = 0;
        updateStats();
        func_70296_d();
        SimpleIsland island = getIsland();
        if (island != null)
            Proxy.handler.onNewDrillLevel(island, level);
    }

    /**
     * Reaching the required count raises the level.
     */
    @Override
    public void setLevelUpItemCount(int levelUpItemCount) {
        super.setLevelUpItemCount(levelUpItemCount);
        func_70296_d();
        if (levelUpItemRequirement > 0 && levelUpItemCount >= levelUpItemRequirement)
            setLevel(level + 1);
    }

    @Override
    public void toggleOffworldMining() {
        offworldMining = !offworldMining;
        func_70296_d();
    }

    /**
     * The island whose cell holds the drill, in the One Block dimension.
     */
    @Nullable
    public SimpleIsland getIsland() {
        if (field_145850_b == null || field_145850_b.field_73011_w.getDimension() != OneBlockMod.proxy.getDimensionTypeId())
            return null;
        return IslandCommandBase.getIslandManager().getLoadedIsland(field_174879_c);
    }

    @Override
    public void onLoad() {
        SimpleIsland island = getIsland();
        if (island != null)
            island.setOneDrill(this);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        level = compound.func_74762_e("level");
        levelUpItemCount = compound.func_74762_e("levelUpItemCount");
        offworldMining = compound.func_74767_n("offworldMining");
        tempChipActive = compound.func_74767_n("tempChipActive");
        upgrades.deserializeNBT(compound.func_74775_l("upgrades"));
        miningProducts.deserializeNBT(compound.func_74775_l("miningProducts"));
        personalCard.deserializeNBT(compound.func_74775_l("personalCard"));
        updateStats();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("level", level);
        compound.func_74768_a("levelUpItemCount", levelUpItemCount);
        compound.func_74757_a("offworldMining", offworldMining);
        compound.func_74757_a("tempChipActive", tempChipActive);
        compound.func_74782_a("upgrades", upgrades.serializeNBT());
        compound.func_74782_a("miningProducts", miningProducts.serializeNBT());
        compound.func_74782_a("personalCard", personalCard.serializeNBT());
        return compound;
    }

    /**
     * The drill's state goes in "BlockEntityTag", which placing the stack loads back; a drill on
     * an island also names it for the tooltip (the owner only while online).
     */
    @Override
    public ItemStack getTileAsStack(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.func_77983_a("BlockEntityTag", func_189515_b(new NBTTagCompound()));
        SimpleIsland island = getIsland();
        if (island != null) {
            NBTTagCompound tag = stack.func_77978_p();
            tag.func_74768_a("linkedIslandDimensionId", field_145850_b.field_73011_w.getDimension());
            MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
            EntityPlayerMP owner = server == null || island.getMembers().isEmpty() ? null
                    : server.func_184103_al().func_177451_a(island.getMembers().get(0).getUuid());
            if (owner != null)
                tag.func_74778_a("linkedIslandOwner", owner.func_70005_c_());
        }
        return stack;
    }
}
