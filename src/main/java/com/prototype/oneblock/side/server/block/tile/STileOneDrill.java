package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.OneDrillStackHandler;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.enums.OneDrillUpgradeType;
import com.prototype.oneblock.common.item.ItemCursedUpgrade;
import com.prototype.oneblock.common.item.ItemDrillUpgrade;
import com.prototype.oneblock.common.onedrill.OneDrillConfig;
import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;
import com.prototype.oneblock.common.onedrill.OneDrillStats;
import com.prototype.oneblock.common.onedrill.OneDrillUpgradeDef;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeConfig;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Server-side drill: the stats of its level with the upgrades applied, the level-up requirement,
 * its state in NBT and in the dropped stack, and its island, whose one block it mines each tick.
 */
public class STileOneDrill extends TileOneDrill implements ITickable {
    private static final int MINUTE = 60 * 20;

    /**
     * The coin stats are paid to the personal card's owner: they are the card's part of the stats.
     */
    private static final EnumSet<OneDrillStatType> CARD_STATS = EnumSet.of(OneDrillStatType.COINS,
            OneDrillStatType.COINS_FROM_LEVEL, OneDrillStatType.COIN_TIER, OneDrillStatType.CORRUPTED_COINS);

    // Replaced, never changed in place: the container resends a map when the object changes.
    protected Object2IntAVLTreeMap<OneDrillStatType> allStats = new Object2IntAVLTreeMap<>();
    protected Object2IntAVLTreeMap<OneDrillStatType> cardStats = new Object2IntAVLTreeMap<>();
    protected Object2IntAVLTreeMap<OneDrillStatType> statsDifference = new Object2IntAVLTreeMap<>();
    /**
     * Heat in hundredths, the unit of HEAT_RECOVERY_RATE; currentHeat is its whole part.
     */
    private int heat;
    private int ticks, breakProgress;
    /**
     * The tick of each block broken in the last ten minutes, oldest first.
     */
    private final ArrayDeque<Integer> brokenAt = new ArrayDeque<>();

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
     * limit, and each cursed upgrade's modifiers; then the mining stats, the slot count and the
     * level-up requirement. Nothing changes while no config.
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
            if (stack.func_77973_b() instanceof ItemCursedUpgrade)
                applyCursed(stats, stack);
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
        statsSpeed = allStats.getInt(OneDrillStatType.SPEED);
        statsLuck = allStats.getInt(OneDrillStatType.FORTUNE);
        statsSilkTouch = allStats.getInt(OneDrillStatType.SILK_TOUCH) > 0;
        statsExperience = allStats.getInt(OneDrillStatType.XP);
        maxHeat = allStats.getInt(OneDrillStatType.MAX_HEAT);
        heatRecoveryRate = allStats.getInt(OneDrillStatType.HEAT_RECOVERY_RATE);
        heatPerBlock = allStats.getInt(OneDrillStatType.HEAT_PER_BLOCK);
        luckyChestChance = allStats.getInt(OneDrillStatType.LUCKY_CHEST_CHANCE);
        blockVoidChance = allStats.getInt(OneDrillStatType.BLOCK_VOID);
        totalSlots = Math.min(allStats.getInt(OneDrillStatType.SLOTS), MINING_SLOTS);
        levelUpItemRequirement = config.getLevelUpItemCount(current);
        levelUpRequirement.setStackInSlot(0, config.getLevelUpItem(current).func_77946_l());
    }

    /**
     * A cursed upgrade's modifiers that are not annulled: the id (without "unique/") names the
     * stat, v is the value, and the roll table says which ones multiply.
     */
    private static void applyCursed(OneDrillStats stats, ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null)
            return;
        for (NBTBase entry : tag.func_150295_c("m", Constants.NBT.TAG_COMPOUND)) {
            NBTTagCompound mod = (NBTTagCompound) entry;
            if (mod.func_74767_n("a"))
                continue;
            OneDrillModifier modifier = new OneDrillModifier();
            modifier.type = OneDrillStatType.valueOf(mod.func_74779_i("id").replace("unique/", "").toUpperCase(Locale.ROOT));
            modifier.action = CursedUpgradeConfig.getAction(mod.func_74779_i("id"));
            modifier.value = mod.func_74762_e("v");
            stats.apply(modifier);
        }
    }

    /**
     * Cools by the recovery rate; unless overheated, works on breaking its island's one block.
     */
    @Override
    public void func_73660_a() {
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        ticks++;
        while (!brokenAt.isEmpty() && brokenAt.peekFirst() <= ticks - 10 * MINUTE)
            brokenAt.pollFirst();
        heat = Math.max(0, heat - heatRecoveryRate);
        currentHeat = heat / 100;
        if (heat == 0)
            overheated = false;
        SimpleIsland island = getIsland();
        if (overheated || island == null)
            return;

        BlockPos target = island.getPosition().func_177984_a();
        IBlockState state = field_145850_b.func_180495_p(target);
        float hardness = state.func_177230_c().func_176195_g(state, field_145850_b, target);
        if (field_145850_b.func_175623_d(target) || hardness < 0)
            return;
        // SPEED 100 breaks as fast as a bare hand: 30 ticks for each point of hardness.
        int breakTime = statsSpeed <= 0 ? Integer.MAX_VALUE : (int) Math.ceil(hardness * 3000 / statsSpeed);
        int maxBreakTime = allStats.getInt(OneDrillStatType.MAX_BREAK_TIME);
        if (maxBreakTime > 0)
            breakTime = Math.min(breakTime, maxBreakTime);
        if (++breakProgress >= breakTime && mine(island, target, state)) {
            breakProgress = 0;
            brokenAt.addLast(ticks);
            heat += heatPerBlock * 100;
            currentHeat = heat / 100;
            overheated = maxHeat > 0 && currentHeat >= maxHeat;
            func_70296_d();
        }
    }

    /**
     * Breaks the block into the product slots; waits (false) while they cannot take its products.
     */
    private boolean mine(SimpleIsland island, BlockPos target, IBlockState state) {
        Random random = field_145850_b.field_73012_v;
        NonNullList<ItemStack> products = NonNullList.func_191196_a();
        if (statsSilkTouch)
            products.add(new ItemStack(Item.func_150898_a(state.func_177230_c()), 1, state.func_177230_c().func_176201_c(state)));
        else
            state.func_177230_c().getDrops(products, field_145850_b, target, state, statsLuck);
        // Chances are in hundredths of a percent.
        if (random.nextInt(10000) < blockVoidChance)
            products.clear();
        if (island.isModifierActive(EnumBoosterType.DOUBLE_LOOT))
            for (ItemStack product : new ArrayList<>(products))
                products.add(product.func_77946_l());
        if (random.nextInt(10000) < luckyChestChance)
            products.add(new ItemStack(ItemRegistry.ITEM_LUCKY_CHEST));

        ItemStackHandler room = new ItemStackHandler(totalSlots);
        for (int slot = 0; slot < totalSlots; slot++)
            room.setStackInSlot(slot, miningProducts.getStackInSlot(slot).func_77946_l());
        for (ItemStack product : products)
            if (!store(room, product.func_77946_l()).func_190926_b())
                return false;
        for (ItemStack product : products)
            store(miningProducts, product);
        if (statsExperience > 0)
            state.func_177230_c().dropXpOnBlockBreak(field_145850_b, field_174879_c, statsExperience);
        field_145850_b.func_175698_g(target);
        return true;
    }

    /**
     * Puts the stack into the unlocked slots; returns what did not fit.
     */
    private ItemStack store(ItemStackHandler inventory, ItemStack stack) {
        for (int slot = 0; slot < totalSlots && !stack.func_190926_b(); slot++)
            stack = inventory.insertItem(slot, stack, false);
        return stack;
    }

    @Override
    public int getBrokenBlocks10mTotal() {
        return brokenAt.size();
    }

    @Override
    public int getBrokenBlocks1mTotal() {
        int count = 0;
        for (Iterator<Integer> it = brokenAt.descendingIterator(); it.hasNext() && it.next() > ticks - MINUTE; )
            count++;
        return count;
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
