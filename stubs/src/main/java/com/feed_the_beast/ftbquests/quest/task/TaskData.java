// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftbquests.quest.QuestData;
import java.util.Collection;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** The progress of one task for one team (the data owner). */
public class TaskData<T extends Task> {
    public final T task;
    public long progress;

    public TaskData(T task, QuestData data) {
        this.task = task;
    }

    public long getProgress() {
        return progress;
    }

    /** Sets the progress, kept within 0..max progress. */
    public void setProgress(long progress) {
        this.progress = Math.max(0L, Math.min(progress, task.getMaxProgress()));
    }

    public boolean isComplete() {
        return progress >= task.getMaxProgress();
    }

    /** Takes progress from the player (and the items to check); with simulate nothing changes. Does nothing by default. */
    public void submitTask(EntityPlayerMP player, Collection<ItemStack> itemsToCheck, boolean simulate) {
    }
}
