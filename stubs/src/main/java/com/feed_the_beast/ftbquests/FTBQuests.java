// Small working replacement of the FTB Quests API for 1.12 (not the mod): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests;

import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.feed_the_beast.ftbquests.quest.task.Task;
import com.feed_the_beast.ftbquests.quest.task.TaskData;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import java.util.Collections;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.registries.ForgeRegistry;

/** Start-up of the quest mod (the task type registry) and its player tick handler. */
public final class FTBQuests {
    /** Posts RegistryEvent.Register&lt;TaskType&gt; on the Forge bus with a new registry and returns it. */
    public static ForgeRegistry<TaskType> registerTaskTypes() {
        ForgeRegistry<TaskType> taskTypes = new ForgeRegistry<>(TaskType.class);
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("ftbquests", "tasks"), taskTypes));
        return taskTypes;
    }

    /** After a server player's tick: submits, for the player's team, each incomplete task of a quest it can start whose autoSubmitOnPlayerTick interval is due. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof EntityPlayerMP)) {
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        QuestData data = ServerQuestFile.INSTANCE.getData(player);
        if (data == null) {
            return;
        }
        for (Task task : ServerQuestFile.INSTANCE.collect(Task.class)) {
            int interval = task.autoSubmitOnPlayerTick();
            if (interval > 0 && player.field_70173_aa % interval == 0) {
                TaskData<?> taskData = data.getTaskData(task);
                if (!taskData.isComplete() && task.quest.canStartTasks(data)) {
                    taskData.submitTask(player, Collections.emptyList(), false);
                }
            }
        }
    }
}
