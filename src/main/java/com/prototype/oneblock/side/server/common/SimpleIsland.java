package com.prototype.oneblock.side.server.common;

import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.side.server.api.common.Island;
import com.prototype.oneblock.side.server.block.tile.STileOneDrill;
import com.prototype.oneblock.side.server.common.modifier.BaseIslandModifier;
import com.prototype.oneblock.side.server.common.modifier.IslandModifiers;
import com.prototype.oneblock.side.server.config.ContentConfig;
import com.prototype.oneblock.side.server.registry.ModifierRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * An island in the One Block dimension: its core position, members, level, the level chests it is
 * owed, One Drill and running modifiers.
 */
public class SimpleIsland implements Island {
    private final BlockPos position;
    private final List<IslandMember> members = new ArrayList<>();
    private final IslandModifiers modifiers = new IslandModifiers();
    private final TreeSet<Integer> owedLevelChests = new TreeSet<>();
    /**
     * How many lucky chests the core still has to put for owed level chests.
     */
    private int levelChestsToPlace;
    private int level;
    @Nullable
    private STileOneDrill oneDrill;

    public SimpleIsland(BlockPos position) {
        this.position = position;
    }

    /**
     * The position of the island core block.
     */
    public BlockPos getPosition() {
        return position;
    }

    public List<IslandMember> getMembers() {
        return Collections.unmodifiableList(members);
    }

    /**
     * The member's island becomes this one; its quest baseline starts at the current level.
     */
    public void addMember(IslandMember member) {
        if (!members.contains(member))
            members.add(member);
        member.setIslandPosition(position);
        member.setLastIslandLevel(level);
    }

    @Override
    public void everyOnlineMembers(BiConsumer<IslandMember, EntityPlayerMP> consumer) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null)
            return;
        for (IslandMember member : new ArrayList<>(members)) {
            EntityPlayerMP player = server.func_184103_al().func_177451_a(member.getUuid());
            if (player != null)
                consumer.accept(member, player);
        }
    }

    public int getLevel() {
        return level;
    }

    /**
     * A change is reported to Proxy.handler; each level reached that has a level chest owes it.
     */
    public void setLevel(int newLevel) {
        int oldLevel = level;
        level = newLevel;
        ContentConfig config = ContentConfig.get();
        if (config != null && newLevel > oldLevel) {
            for (int chestLevel : config.getLevelChests().subMap(oldLevel, false, newLevel, true).keySet()) {
                if (owedLevelChests.add(chestLevel))
                    levelChestsToPlace++;
            }
        }
        if (oldLevel != newLevel)
            Proxy.handler.onNewIslandLevel(this, oldLevel, newLevel);
    }

    /**
     * The drill placed on this island, or null when there is none or it was removed.
     */
    @Nullable
    public STileOneDrill getOneDrill() {
        if (oneDrill != null && oneDrill.func_145837_r())
            oneDrill = null;
        return oneDrill;
    }

    public void setOneDrill(@Nullable STileOneDrill oneDrill) {
        this.oneDrill = oneDrill;
    }

    /**
     * Whether the core's next block is a lucky chest for an owed level chest; true once per chest.
     */
    public boolean takeLevelChestPlacement() {
        if (levelChestsToPlace <= 0)
            return false;
        levelChestsToPlace--;
        return true;
    }

    /**
     * The level of the lowest level chest owed, no longer owed; null when none is.
     */
    @Nullable
    public Integer takeOwedLevelChest() {
        return owedLevelChests.pollFirst();
    }

    public IslandModifiers getModifiers() {
        return modifiers;
    }

    /**
     * Starts the booster type's modifier for the configured duration, or extends the running one.
     */
    public BaseIslandModifier startModifier(EnumBoosterType type) {
        return modifiers.start(ModifierRegistry.getByEnum(type), ModifierRegistry.getDuration());
    }

    public boolean isModifierActive(EnumBoosterType type) {
        return modifiers.isActive(ModifierRegistry.getByEnum(type));
    }

    /**
     * What the booster type adds while it runs on this island, else 0.
     */
    public int getBoost(EnumBoosterType type) {
        return isModifierActive(type) ? ModifierRegistry.getAmount(type) : 0;
    }

    /**
     * The core position, level, members' UUIDs, owed level chests (and how many the core has yet to
     * put) and running modifiers.
     */
    public NBTTagCompound toNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74772_a("position", position.func_177986_g());
        tag.func_74768_a("level", level);
        NBTTagList memberList = new NBTTagList();
        for (IslandMember member : members)
            memberList.func_74742_a(new NBTTagString(member.getUuid().toString()));
        tag.func_74782_a("members", memberList);
        tag.func_74783_a("owedLevelChests", owedLevelChests.stream().mapToInt(Integer::intValue).toArray());
        tag.func_74768_a("levelChestsToPlace", levelChestsToPlace);
        tag.func_74782_a("modifiers", modifiers.toNBT());
        return tag;
    }

    /**
     * The island written by toNBT, its members taken from the member manager as they are.
     */
    public static SimpleIsland fromNBT(NBTTagCompound tag, MemberManager memberManager) {
        SimpleIsland island = new SimpleIsland(BlockPos.func_177969_a(tag.func_74763_f("position")));
        island.level = tag.func_74762_e("level");
        for (NBTBase uuid : tag.func_150295_c("members", 8))
            island.members.add(memberManager.getMember(UUID.fromString(((NBTTagString) uuid).func_150285_a_())));
        for (int owed : tag.func_74759_k("owedLevelChests"))
            island.owedLevelChests.add(owed);
        island.levelChestsToPlace = tag.func_74762_e("levelChestsToPlace");
        island.modifiers.readNBT(tag.func_150295_c("modifiers", 10));
        return island;
    }
}
