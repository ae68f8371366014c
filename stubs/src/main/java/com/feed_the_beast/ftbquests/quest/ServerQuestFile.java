// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftbquests.quest;

import com.feed_the_beast.ftbquests.events.ClearFileCacheEvent;
import com.feed_the_beast.ftbquests.quest.task.Task;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;

/** The quest file the server keeps in memory: its quests, the teams and their progress, and which team each player is in. */
public class ServerQuestFile {
    public static ServerQuestFile INSTANCE = new ServerQuestFile();

    public final List<Quest> quests = new ArrayList<>();
    public final Map<String, QuestData> teams = new HashMap<>();
    public final Map<UUID, String> playerTeams = new HashMap<>();

    /** Every task of the given class in the file, in quest order. */
    public <T> List<T> collect(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Quest quest : quests) {
            for (Task task : quest.tasks) {
                if (type.isInstance(task)) {
                    list.add(type.cast(task));
                }
            }
        }
        return list;
    }

    /** The data of the team of the player; null if the player has no team. */
    @Nullable
    public QuestData getData(EntityPlayerMP player) {
        String team = playerTeams.get(player.func_110124_au());
        return team == null ? null : teams.get(team);
    }

    /** Puts the player in the team, making the team data if new. */
    public QuestData setTeam(UUID player, String teamId) {
        playerTeams.put(player, teamId);
        return teams.computeIfAbsent(teamId, QuestData::new);
    }

    /** Drops cached lookups: posts ClearFileCacheEvent. */
    public void clearCachedData() {
        MinecraftForge.EVENT_BUS.post(new ClearFileCacheEvent(this));
    }
}
