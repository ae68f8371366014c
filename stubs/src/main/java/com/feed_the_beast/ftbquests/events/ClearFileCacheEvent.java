// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.events;

import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when the quest file drops its cached lookups (tasks by type and so on). */
public class ClearFileCacheEvent extends Event {
    public ClearFileCacheEvent(ServerQuestFile file) {
    }
}
