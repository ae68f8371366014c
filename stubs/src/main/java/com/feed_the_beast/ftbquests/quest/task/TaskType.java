// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest.task;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.Quest;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A kind of task, with its icon. */
public final class TaskType extends IForgeRegistryEntry.Impl<TaskType> {
    @FunctionalInterface
    public interface Provider {
        Task create(Quest quest);
    }

    private Icon icon = Icon.EMPTY;

    public TaskType(Provider provider) {
    }

    public TaskType setIcon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public Icon getIcon() {
        return icon;
    }
}
