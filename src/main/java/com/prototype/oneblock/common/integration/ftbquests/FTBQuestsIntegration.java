/*
 * Wires the mod's level tasks into the quest library. preInit subscribes this class's static
 * handlers to the Forge event bus and, on a dedicated server, installs the handler that turns
 * level changes into quest progress. The registry handler creates both task types and stores them
 * in the fields that each task's getType returns. A quest cache clear drops that handler's cached
 * task lists.
 */
package com.prototype.oneblock.common.integration.ftbquests;

import com.feed_the_beast.ftbquests.events.ClearFileCacheEvent;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.prototype.oneblock.common.proxy.Proxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

public final class FTBQuestsIntegration {
    public static TaskType ISLAND_LEVEL_TASK;
    public static TaskType DRILL_LEVEL_TASK;

    public static void preInit() {
        // Register the events
        MinecraftForge.EVENT_BUS.register(FTBQuestsIntegration.class);

        if (FMLCommonHandler.instance().getSide() == Side.SERVER)
            Proxy.handler = new FtbQuestsLevelEventHandler();
    }

    @SubscribeEvent
    public static void registerTasks(RegistryEvent.Register<TaskType> event) {
        event.getRegistry().register(ISLAND_LEVEL_TASK = new TaskType(IslandLevelTask::new).setRegistryName("island_level_task").setIcon(IslandLevelTask.ICON));
        event.getRegistry().register(DRILL_LEVEL_TASK = new TaskType(DrillLevelTask::new).setRegistryName("drill_level_task").setIcon(DrillLevelTask.ICON));
    }

    @SubscribeEvent
    public static void onFileCacheClear(ClearFileCacheEvent event) {
        Proxy.handler.invalidateCache();
    }
}
