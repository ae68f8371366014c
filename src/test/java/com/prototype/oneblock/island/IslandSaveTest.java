/*
 * Creates an island for a player, sets its level, starts a booster and gives the member a quest
 * score, then snapshots the island and the member as NBT. Booting the launcher again on the same
 * run directory stands in for a server restart. After that, the same player must still own exactly
 * one island, arrive on it with "is home", and produce NBT equal to both snapshots.
 */
package com.prototype.oneblock.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Launcher;

import org.junit.Test;

/** Islands and members saved when the server stops and read back when it starts again on the same folder. */
public class IslandSaveTest {
    @Test
    public void islandsAndMembersOutliveARestart() {
        EntityPlayerMP alice = TestGame.player("alice");
        IslandTest.run(alice, "is create");
        SimpleIsland island = IslandTest.island(alice);
        island.setLevel(5);
        island.startModifier(EnumBoosterType.DOUBLE_LOOT);
        IslandMember member = IslandCommandBase.getMemberManager().getMember(alice);
        member.setQuestScore(7);
        NBTTagCompound islandBefore = island.toNBT();
        NBTTagCompound memberBefore = member.toNBT();

        // Replacing TestGame.launcher points the later helper calls at the newly booted server.
        TestGame.launcher = Launcher.boot(Side.SERVER, TestGame.launcher.runDir);
        EntityPlayerMP again = TestGame.player("alice");
        IslandTest.run(again, "is create");
        assertEquals("commands.oneblock.is.has_island", IslandTest.lastMessage(again));
        assertEquals(1, IslandCommandBase.getIslandManager().getIslands().size());
        IslandTest.run(again, "is home");
        SimpleIsland loaded = IslandTest.island(again);
        IslandTest.assertOnIsland(again, loaded);
        assertEquals(5, loaded.getLevel());
        assertEquals(islandBefore, loaded.toNBT());
        // The island read back from disk still hands out its level chest placement.
        assertTrue(loaded.takeLevelChestPlacement());
        assertEquals(memberBefore, IslandCommandBase.getMemberManager().getMember(again).toNBT());
    }
}
