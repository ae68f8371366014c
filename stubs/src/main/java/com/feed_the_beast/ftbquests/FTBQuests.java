// Small working replacement of the FTB Quests API for 1.12 (not the mod): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests;

import com.feed_the_beast.ftbquests.quest.task.TaskType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ForgeRegistry;

/** Start-up of the quest mod: the task type registry. */
public final class FTBQuests {
    /** Posts RegistryEvent.Register&lt;TaskType&gt; on the Forge bus with a new registry and returns it. */
    public static ForgeRegistry<TaskType> registerTaskTypes() {
        ForgeRegistry<TaskType> taskTypes = new ForgeRegistry<>(TaskType.class);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("ftbquests", "tasks"), taskTypes));
        return taskTypes;
    }
}
