/*
 * Boots a dedicated server whose config turns the classic sky block option off, then checks the
 * block columns of the mod's dimension and of the offworld mining dimension. It also checks that
 * an island level task created after a level change picks up that level once the server ticks. The
 * @BeforeClass boot must run before both tests, because they reach worlds, players and quests
 * through TestGame.launcher.
 */
package com.prototype.oneblock.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.integration.ftbquests.IslandLevelTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Launcher;

import org.junit.BeforeClass;
import org.junit.Test;

/** On a server set to the volcano world: the dimensions' terrain, and level tasks taking the current level on FTB Quests' player tick. */
public class LevelTaskAndTerrainTest {
    @BeforeClass
    public static void boot() throws IOException {
        // A fresh temporary directory serves as the game directory, so the config written below is
        // the only oneblock.cfg this boot reads.
        File dir = Files.createTempDirectory("oneblock-volcano").toFile();
        File config = new File(dir, "config/oneblock/oneblock.cfg");
        config.getParentFile().mkdirs();
        // The general section sets classic-sky-block to false, which gives the volcano world the
        // class comment names.
        Files.write(config.toPath(), "general {\n    B:classic-sky-block=false\n}\n".getBytes(StandardCharsets.UTF_8));
        TestGame.launcher = Launcher.boot(Side.SERVER, dir);
    }

    @Test
    public void volcanoWorldIsBedrockUnderLavaAndOffworldStaysAir() {
        for (int y = 0; y < 30; y++) {
            BlockPos pos = new BlockPos(-7, y, 21);
            // The expected blocks at x -7, z 21 come in three bands: heights 0 to 2 expect the
            // first block, 3 to 22 the second, and 23 to 29 the third. For example, y 10 expects
            // the middle one. The offworld dimension expects the third block at every height.
            Block expected = y < 3 ? Blocks.field_150357_h : y < 23 ? Blocks.field_150353_l : Blocks.field_150350_a;
            assertSame(expected, TestGame.world(OneBlockMod.proxy.getDimensionTypeId()).func_180495_p(pos).func_177230_c());
            assertSame(Blocks.field_150350_a, TestGame.world(OneBlockMod.proxy.getOffworldMiningDimensionId()).func_180495_p(pos).func_177230_c());
        }
    }

    @Test
    public void islandLevelTaskAddedLaterTakesTheLevelOnThePlayerTick() {
        EntityPlayerMP erin = TestGame.player("erin");
        IslandTest.run(erin, "is create");
        // The QuestData returned here is where the progress of the later task is read below.
        QuestData data = ServerQuestFile.INSTANCE.setTeam(erin.func_110124_au(), "erin");
        // The member's quest score (what island level tasks read) counts levels only while such a task exists.
        TestGame.questTask(IslandLevelTask::new, 5);
        IslandTest.island(erin).setLevel(2);

        // This task exists only after the level was set to 2, so its progress starts at 0 and can
        // reach 2 only through the player tick.
        IslandLevelTask later = TestGame.questTask(IslandLevelTask::new, 5);
        assertEquals(0, data.getTaskData(later).getProgress());
        // Twenty server ticks give the player tick time to run before progress is read again.
        for (int tick = 0; tick < 20; tick++)
            TestGame.launcher.server.tick();
        assertEquals(2, data.getTaskData(later).getProgress());
    }
}
