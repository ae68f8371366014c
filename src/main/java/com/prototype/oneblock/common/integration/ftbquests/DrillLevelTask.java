/*
 * A quest task whose progress is the player's island drill level. getValue goes from the player to
 * the island member, then to the member's loaded island, then to its drill, and returns 0 as soon
 * as any step is missing. The type and icon tie the task to its registration in
 * FTBQuestsIntegration.
 */
package com.prototype.oneblock.common.integration.ftbquests;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.Quest;
import com.feed_the_beast.ftbquests.quest.task.ISingleLongValueTask;
import com.feed_the_beast.ftbquests.quest.task.TaskType;
import com.prototype.oneblock.side.server.block.tile.STileOneDrill;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public class DrillLevelTask extends LevelTask implements ISingleLongValueTask {

    /**
     * Built once when the class loads, and also given as the type icon when the task type is
     * registered.
     */
    public static final Icon ICON = Icon.getIcon(new ResourceLocation("oneblock", "textures/quest/drill.png").toString());

    public DrillLevelTask(Quest quest) {
        super(quest);
    }

    @Override
    public TaskType getType() {
        return FTBQuestsIntegration.DRILL_LEVEL_TASK;
    }

    @Override
    public String getAltTitle() {
        // Looked up by key and formatted with the inherited value field.
        return I18n.func_135052_a("ftbquests.task.oneblock.drill.level.default.title", value);
    }

    @Override
    public Icon getAltIcon() {
        return ICON;
    }

    @Override
    public int getValue(EntityPlayerMP player) {
        IslandMember member = IslandCommandBase.getMemberManager().getMember(player);
        if (member != null && member.hasIsland()) {
            // Only an already loaded island is consulted, so an unloaded island reports 0.
            SimpleIsland island = IslandCommandBase.getIslandManager().getLoadedIsland(member.getIslandPosition());
            if (island == null)
                return 0;

            STileOneDrill drill = island.getOneDrill();
            if (drill == null)
                return 0;

            return drill.getLevel();
        }
        return 0;
    }
}
