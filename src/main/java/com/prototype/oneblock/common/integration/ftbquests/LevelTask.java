package com.prototype.oneblock.common.integration.ftbquests;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A task complete once a player's level reaches value. The level comes from getValue; the level
 * event handler writes it into the task data when it changes.
 */
public abstract class LevelTask extends Task {

    public long value = 1L;

    public LevelTask(Quest quest) {
        super(quest);
    }

    public abstract int getValue(EntityPlayerMP player);

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public long getMaxProgress() {
        return value;
    }

    @Override
    public TaskData<?> createData(QuestData data) {
        return new Data(this, data);
    }

    public static class Data extends TaskData<LevelTask> {

        public Data(LevelTask task, QuestData data) {
            super(task, data);
        }

        /**
         * Reads the player's current level as the progress, capped at the task's value.
         */
        public void submitTask(EntityPlayerMP player) {
            setProgress(task.getValue(player));
        }
    }
}
