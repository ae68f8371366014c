/*
 * Pushes island and drill level changes into quest progress for each online island member. Task
 * lists are collected from the server quest file on first use and cached in static fields until
 * invalidateCache clears them. Each callback first ensures its list and returns early when no such
 * task exists. Island levels pass through a per-member quest score that never falls; drill levels
 * are written straight into task progress.
 */
package com.prototype.oneblock.common.integration.ftbquests;

import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.feed_the_beast.ftbquests.quest.task.TaskData;
import com.prototype.oneblock.side.server.api.common.Island;
import com.prototype.oneblock.side.server.common.IslandMember;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public final class FtbQuestsLevelEventHandler extends LevelEventHandler {

    /**
     * Null means not collected yet; shared by all instances.
     */
    protected static List<IslandLevelTask> islandTasks = null;
    protected static List<DrillLevelTask> drillTasks = null;

    public static void ensureIslandTasks() {
        if (islandTasks == null)
            islandTasks = ServerQuestFile.INSTANCE.collect(IslandLevelTask.class);
    }

    public static void ensureDrillTasks() {
        if (drillTasks == null)
            drillTasks = ServerQuestFile.INSTANCE.collect(DrillLevelTask.class);
    }

    @Override
    public void onNewIslandLevel(Island island, int oldLevel, int newLevel) {
        ensureIslandTasks();
        if (islandTasks.isEmpty())
            return;

        island.everyOnlineMembers((member, player) -> onNewLevel(member, player, newLevel));
    }

    @Override
    public void onNewDrillLevel(Island island, int newLevel) {
        ensureDrillTasks();
        if (drillTasks.isEmpty())
            return;

        island.everyOnlineMembers((member, player) -> onNewDrillLevel(member, player, newLevel));
    }

    @Override
    public void invalidateCache() {
        islandTasks = null;
        drillTasks = null;
    }

    private void onNewLevel(IslandMember member, EntityPlayerMP player, int newLevel) {
        QuestData data = ServerQuestFile.INSTANCE.getData(player);
        if (data == null)
            return;

        // Gain since this member's last seen level: last 3 and new 7 gives 4, and with a score of
        // 5 the carried-over 2 is removed, leaving 2, so the score becomes 7.
        int levelDifference = newLevel - member.getLastIslandLevel();
        if (member.getLastIslandLevel() < member.getQuestScore()) {
            // So because they could be carrying over higher levels from before, we remove what they already had
            levelDifference -= (member.getQuestScore() - member.getLastIslandLevel());
        }
        // Stored before the early returns below, so a drop or a zero gain still moves the
        // baseline.
        member.setLastIslandLevel(newLevel);

        // Now check if we even need to update their level
        int newPlayerScore = member.getQuestScore();
        // Or if they made their island go down a level
        if (newLevel < newPlayerScore)
            return;

        if (levelDifference <= 0)
            return;

        // If their quest score is below the new level, add the gained levels
        if (newPlayerScore < newLevel)
            newPlayerScore += levelDifference;

        for (IslandLevelTask task : islandTasks) {
            TaskData<?> taskData = data.getTaskData(task);
            // Only tasks whose quest can start and that are not complete are updated, all with the
            // same score.
            if (taskData.task.quest.canStartTasks(data) && !taskData.isComplete()) {
                taskData.setProgress(newPlayerScore);
            }
        }

        // Saved even when no task was updated.
        member.setQuestScore(newPlayerScore);
    }

    private void onNewDrillLevel(IslandMember member, EntityPlayerMP player, int newLevel) {
        QuestData data = ServerQuestFile.INSTANCE.getData(player);
        if (data == null)
            return;

        // The absolute drill level becomes the progress, with no stored baseline as island levels
        // have.
        for (DrillLevelTask task : drillTasks) {
            TaskData<?> taskData = data.getTaskData(task);
            if (taskData.task.quest.canStartTasks(data) && !taskData.isComplete()) {
                taskData.setProgress(newLevel);
            }
        }
    }
}
