/*
 * Runs the "is" command through the server's command manager as a player would. It then checks the
 * island core block, the player's dimension, world and position, and the translation key of the
 * last message. A player's island is found through the island position stored on their member, so
 * the island helper only works once that member owns one. BoosterTest and IslandSaveTest reuse
 * these helpers, and the other tests here also drive the portal placer and the FTB Quests island
 * level task.
 */
package com.prototype.oneblock.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.integration.ftbquests.IslandLevelTask;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** The "is" command, the portal and the island level reaching FTB Quests, on the dedicated server. */
public class IslandTest {
    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    static void run(EntityPlayerMP player, String command) {
        TestGame.launcher.server.func_71187_D().func_71556_a(player, command);
    }

    /**
     * Reads only the newest message and expects it to be a translation component, returning its
     * key. Any other component type fails with a ClassCastException, and an empty message list
     * fails on index -1.
     */
    static String lastMessage(EntityPlayerMP player) {
        ITextComponent message = player.messages.get(player.messages.size() - 1);
        return ((TextComponentTranslation) message).func_150268_i();
    }

    /**
     * Looks up the member first, then the loaded island at the member's stored island position.
     */
    static SimpleIsland island(EntityPlayerMP player) {
        IslandMember member = IslandCommandBase.getMemberManager().getMember(player);
        return IslandCommandBase.getIslandManager().getLoadedIsland(member.getIslandPosition());
    }

    /**
     * A player counts as on the island when they are in the oneblock dimension and world and stand
     * on the block directly above the core. Coordinates are compared after BlockPos floors the
     * player's doubles.
     */
    static void assertOnIsland(EntityPlayerMP player, SimpleIsland island) {
        BlockPos core = island.getPosition();
        assertEquals(OneBlockMod.proxy.getDimensionTypeId(), player.field_71093_bK);
        assertSame(TestGame.world(OneBlockMod.proxy.getDimensionTypeId()), player.field_70170_p);
        assertEquals(new BlockPos(core.func_177958_n(), core.func_177956_o() + 1, core.func_177952_p()),
                new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v));
    }

    @Test
    public void createThenHomeAndRefusals() {
        EntityPlayerMP alice = TestGame.player("alice");
        // Before any island exists, "is home" refuses with no_island and leaves the player in
        // dimension 0.
        run(alice, "is home");
        assertEquals("commands.oneblock.is.no_island", lastMessage(alice));
        assertEquals(0, alice.field_71093_bK);

        run(alice, "is create");
        SimpleIsland island = island(alice);
        WorldServer oneBlock = TestGame.world(OneBlockMod.proxy.getDimensionTypeId());
        assertSame(BlockRegistry.BLOCK_ISLAND_CORE, oneBlock.func_180495_p(island.getPosition()).func_177230_c());
        assertOnIsland(alice, island);

        // A second "is create" refuses with has_island and does not change the island count.
        int islands = IslandCommandBase.getIslandManager().getIslands().size();
        run(alice, "is create");
        assertEquals("commands.oneblock.is.has_island", lastMessage(alice));
        assertEquals(islands, IslandCommandBase.getIslandManager().getIslands().size());

        // After moving far away, "is home" brings the player back above the same core.
        alice.func_70634_a(300, 80, -200);
        run(alice, "is home");
        assertOnIsland(alice, island);

        // A second island gets its own cell; a block there belongs to it, the same spot elsewhere to none.
        EntityPlayerMP bob = TestGame.player("bob");
        run(bob, "is create");
        BlockPos bobCore = island(bob).getPosition();
        assertNotEquals(island.getPosition(), bobCore);
        // A spot offset by 5, 2, -7 from bob's core still maps to bob's island. The same
        // coordinates in the overworld map to no island.
        assertSame(island(bob), IslandCommandBase.getIslandManager().getLoadedIsland(oneBlock, bobCore.func_177982_a(5, 2, -7)));
        assertNull(IslandCommandBase.getIslandManager().getLoadedIsland(TestGame.world(0), bobCore));
    }

    @Test
    public void portalRunsCreateOrHomeAndGoesWithItsController() {
        WorldServer overworld = TestGame.world(0);
        EntityPlayerMP carol = TestGame.player("carol");
        carol.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(BlockRegistry.PORTAL_PLACER));
        BlockPos ground = new BlockPos(10, 63, 10);
        // Using the placer on the ground puts the controller one block up and the portal block
        // above it, and uses up the held item.
        BlockRegistry.PORTAL_PLACER.func_180614_a(carol, overworld, ground, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
        BlockPos controller = ground.func_177984_a();
        BlockPos inside = controller.func_177984_a();
        IBlockState portal = overworld.func_180495_p(inside);
        assertSame(BlockRegistry.PORTAL_BLOCK, portal.func_177230_c());
        assertTrue(carol.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());

        // Without an island: "is create".
        BlockRegistry.PORTAL_BLOCK.func_180634_a(overworld, inside, portal, carol);
        assertTrue(IslandCommandBase.getMemberManager().getMember(carol).hasIsland());
        assertOnIsland(carol, island(carol));

        // With an island: "is home" (no refusal, no new island).
        EntityPlayerMP dave = TestGame.player("dave");
        run(dave, "is create");
        SimpleIsland daves = island(dave);
        // Dave is moved back to the overworld first so the portal trip can be checked. Entering
        // the portal must send no new message and create no island.
        dave.changeDimension(0, (world, entity, yaw) -> entity.func_70012_b(10.5, 65, 10.5, 0, 0));
        int messages = dave.messages.size();
        int islands = IslandCommandBase.getIslandManager().getIslands().size();
        BlockRegistry.PORTAL_BLOCK.func_180634_a(overworld, inside, portal, dave);
        assertOnIsland(dave, daves);
        assertEquals(messages, dave.messages.size());
        assertEquals(islands, IslandCommandBase.getIslandManager().getIslands().size());

        // Removing the controller also clears the portal block above it and the space three blocks
        // above the controller.
        overworld.func_175698_g(controller);
        assertSame(Blocks.field_150350_a, overworld.func_180495_p(inside).func_177230_c());
        assertSame(Blocks.field_150350_a, overworld.func_180495_p(controller.func_177981_b(3)).func_177230_c());
    }

    @Test
    public void islandLevelMovesTheFtbIslandLevelTask() {
        EntityPlayerMP erin = TestGame.player("erin");
        run(erin, "is create");
        // Registers an island level task with a target of 5 and a quest team for erin.
        IslandLevelTask task = TestGame.questTask(IslandLevelTask::new, 5);
        QuestData data = ServerQuestFile.INSTANCE.setTeam(erin.func_110124_au(), "erin");

        SimpleIsland island = island(erin);
        // Progress tracks the highest level reached: 3, still 3 after dropping to 2, then 4. Level
        // 9, above the target of 5, completes the task.
        island.setLevel(3);
        assertEquals(3, data.getTaskData(task).getProgress());
        island.setLevel(2);
        assertEquals(3, data.getTaskData(task).getProgress());
        island.setLevel(4);
        assertEquals(4, data.getTaskData(task).getProgress());
        assertEquals(4, task.getValue(erin));
        island.setLevel(9);
        assertTrue(data.getTaskData(task).isComplete());
    }
}
