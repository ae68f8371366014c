package com.prototype.oneblock.side.server.common;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;

/**
 * A player's island data: the island's core position (null without an island), the island level
 * last counted for quests and the quest score.
 */
public final class IslandMember {
    private final UUID uuid;
    @Nullable
    private BlockPos islandPosition;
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
}
