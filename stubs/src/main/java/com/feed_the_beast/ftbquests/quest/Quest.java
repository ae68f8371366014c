// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest;

import com.feed_the_beast.ftbquests.quest.task.Task;
import java.util.ArrayList;
import java.util.List;

/** A quest: its tasks, and the quests that must be complete before its tasks can progress. */
public class Quest {
    public final List<Task> tasks = new ArrayList<>();
    public final List<Quest> dependencies = new ArrayList<>();

    public boolean canStartTasks(QuestData data) {
        for (Quest dependency : dependencies) {
            if (!dependency.isComplete(data)) {
                return false;
            }
        }
        return true;
    }

    public boolean isComplete(QuestData data) {
        for (Task task : tasks) {
            if (!data.getTaskData(task).isComplete()) {
                return false;
            }
        }
        return true;
    }
}
