package com.prototype.oneblock.common.integration.ftbquests;

import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;

import java.util.Collection;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * A task complete once a player's level reaches value. The level comes from getValue; the level
 * event handler writes it into the task data when it changes, and FTB Quests submits the task
 * every second of a player, so a new task or member reads the current level too.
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
    public int autoSubmitOnPlayerTick() {
        return 20;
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
        @Override
        public void submitTask(EntityPlayerMP player, Collection<ItemStack> itemsToCheck, boolean simulate) {
            setProgress(task.getValue(player));
        }
    }
}
