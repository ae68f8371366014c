/*
 * A quest task whose progress is the member's stored quest score rather than the island's current
 * level. That score is kept by FtbQuestsLevelEventHandler. A player with no member record or no
 * island reads 0, and type, icon and title follow the drill task's pattern.
 */
package com.prototype.oneblock.common.integration.ftbquests;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.task.ISingleLongValueTask;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.IslandMember;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public class IslandLevelTask extends LevelTask implements ISingleLongValueTask {

    public static final Icon ICON = Icon.getIcon(new ResourceLocation("oneblock", "textures/quest/quest.png").toString());

    public IslandLevelTask(Quest quest) {
        super(quest);
    }

    @Override
    public Icon getAltIcon() {
        return ICON;
    }

    @Override
    public TaskType getType() {
        return FTBQuestsIntegration.ISLAND_LEVEL_TASK;
    }

    @Override
    public String getAltTitle() {
        // Looked up by key and formatted with the inherited value field.
        return I18n.func_135052_a("ftbquests.task.oneblock.island.level.default.title", value);
    }

    @Override
    public int getValue(EntityPlayerMP player) {
        IslandMember member = IslandCommandBase.getMemberManager().getMember(player);
        if (member != null && member.hasIsland()) {
            return member.getQuestScore();
        }
        return 0;
    }
}
