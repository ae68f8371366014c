// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest;

import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;
import java.util.HashMap;
import java.util.Map;

/** The quest progress of one team: one TaskData per task, made on first use. */
public class QuestData {
    private final Map<Task, TaskData<?>> taskData = new HashMap<>();

    public QuestData(String teamId) {
    }

    public TaskData<?> getTaskData(Task task) {
        return taskData.computeIfAbsent(task, t -> t.createData(this));
    }
}
