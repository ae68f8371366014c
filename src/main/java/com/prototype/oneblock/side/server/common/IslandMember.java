/*
 * Holds one player's island link and quest counters, keyed by UUID. SimpleIsland.addMember fills
 * in the island position and level baseline, and MemberManager keeps one instance per UUID. toNBT
 * and fromNBT round-trip every field.
 */
package com.prototype.oneblock.side.server.common;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * A player's island data: the island's core position (null without an island), the island level
 * last counted for quests and the quest score.
 */
public final class IslandMember {
    private final UUID uuid;
    @Nullable
    private BlockPos islandPosition;
    /**
     * Set to the island's level when the member is added to it.
     */
    private int lastIslandLevel;
    private int questScore;

    public IslandMember(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public boolean hasIsland() {
        return islandPosition != null;
    }

    @Nullable
    public BlockPos getIslandPosition() {
        return islandPosition;
    }

    public void setIslandPosition(@Nullable BlockPos islandPosition) {
        this.islandPosition = islandPosition;
    }

    public int getLastIslandLevel() {
        return lastIslandLevel;
    }

    public void setLastIslandLevel(int lastIslandLevel) {
        this.lastIslandLevel = lastIslandLevel;
    }

    public int getQuestScore() {
        return questScore;
    }

    public void setQuestScore(int questScore) {
        this.questScore = questScore;
    }

    public NBTTagCompound toNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_186854_a("uuid", uuid);
        // The key is left out for a member without an island, so fromNBT finds no key and leaves
        // the position null.
        if (islandPosition != null)
            tag.func_74772_a("island", islandPosition.func_177986_g());
        tag.func_74768_a("lastIslandLevel", lastIslandLevel);
        tag.func_74768_a("questScore", questScore);
        return tag;
    }

    public static IslandMember fromNBT(NBTTagCompound tag) {
        IslandMember member = new IslandMember(tag.func_186857_a("uuid"));
        if (tag.func_74764_b("island"))
            member.islandPosition = BlockPos.func_177969_a(tag.func_74763_f("island"));
        member.lastIslandLevel = tag.func_74762_e("lastIslandLevel");
        member.questScore = tag.func_74762_e("questScore");
        return member;
    }
}
