// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.QuestData;

/** A task of a quest; its progress for a team is kept in a TaskData. */
public abstract class Task {
    public final Quest quest;

    public Task(Quest quest) {
        this.quest = quest;
    }

    public abstract TaskType getType();

    /** The progress at which the task is complete. */
    public long getMaxProgress() {
        return 1L;
    }

    /** Every how many ticks of a player the quest mod submits the task for that player; 0: never. */
    public int autoSubmitOnPlayerTick() {
        return 0;
    }

    public TaskData<?> createData(QuestData data) {
        return new TaskData<>(this, data);
    }

    /** The title shown when the quest file gives none. */
    public String getAltTitle() {
        return getType().getRegistryName().toString();
    }

    /** The icon shown when the quest file gives none. */
    public Icon getAltIcon() {
        return getType().getIcon();
    }
}
