/*
 * Runs the One Drill through real world ticks in the one-block dimension. Each test creates a
 * player's island with the "is create" command, places a drill beside the island's core using
 * OneDrillTest.place, and ticks the world while reading how many blocks the drill broke in the
 * last minute. The mining test loads a changed copy of the shipped onedrill.json from a temporary
 * folder. That load replaces the global OneDrillConfig.config, so the test restores the shipped
 * config in finally.
 */
package com.prototype.oneblock.drill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.onedrill.OneDrillConfig;
import com.prototype.oneblock.common.onedrill.OneDrillConfigLoader;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.block.tile.STileOneDrill;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The One Drill mining its island's one block, on the dedicated server. */
public class DrillMiningTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    static WorldServer world() {
        return TestGame.world(OneBlockMod.proxy.getDimensionTypeId());
    }

    /** A new island of a new player, with a drill beside its core. */
    static STileOneDrill drillOnNewIsland(EntityPlayerMP player) {
        TestGame.launcher.server.func_71187_D().func_71556_a(player, "is create");
        // The island is found from the player's member record, then its island position, then the
        // loaded island, so the command must have run first.
        SimpleIsland island = IslandCommandBase.getIslandManager().getLoadedIsland(
                IslandCommandBase.getMemberManager().getMember(player).getIslandPosition());
        // The drill goes three blocks along x and one block up from the island position.
        return OneDrillTest.place(player, world(), island.getPosition().func_177982_a(3, 1, 0), new ItemStack(ItemRegistry.ITEM_ONE_DRILL));
    }

    /** Ticks until the drill has broken that many blocks in the last minute; false past the limit. */
    static boolean tickUntilBroken(STileOneDrill drill, int blocks, int limit) {
        // Stops as soon as the count is reached, so success may come before limit ticks; the count
        // is checked again after the loop because the loop ends either on success or at the limit.
        for (int i = 0; i < limit && drill.getBrokenBlocks1mTotal() < blocks; i++)
            world().tick();
        return drill.getBrokenBlocks1mTotal() >= blocks;
    }

    @Test
    public void minesIntoItsSlotsOverheatsCoolsAndWaitsWhenFull() throws Exception {
        OneDrillConfig shipped = OneDrillConfig.config;
        // Raising HEAT_PER_BLOCK from 10 to 1000 makes one broken block enough to overheat the
        // drill, and the next asserts find exactly 1000 heat.
        Files.write(new File(folder.getRoot(), OneDrillConfigLoader.FILE_NAME).toPath(),
                TestGame.shipped("/assets/oneblock/onedrill/onedrill.json").replace("\"HEAT_PER_BLOCK\": 10", "\"HEAT_PER_BLOCK\": 1000").getBytes(StandardCharsets.UTF_8));
        assertTrue(OneDrillConfigLoader.load(folder.getRoot()));
        try {
            EntityPlayerMP miner = TestGame.player("miner");
            STileOneDrill drill = drillOnNewIsland(miner);
            // The first block must break within 101 ticks, and its product lands in slot 0.
            assertTrue(tickUntilBroken(drill, 1, 101));
            assertFalse(drill.getMiningProducts().getStackInSlot(0).func_190926_b());
            assertTrue(drill.isOverheated());
            assertEquals(1000, drill.getCurrentHeat());

            // 5 heat a tick: back to 0 in 200 ticks, then it mines again.
            for (int i = 0; i < 100; i++)
                world().tick();
            assertEquals(500, drill.getCurrentHeat());
            // After 199 ticks the heat is 1000 - 5 * 199 = 5. The drill is still overheated and
            // has broken no new block, so mining does not resume before the heat is back to 0.
            for (int i = 0; i < 99; i++)
                world().tick();
            assertTrue(drill.isOverheated());
            assertEquals(1, drill.getBrokenBlocks1mTotal());
            assertTrue(tickUntilBroken(drill, 2, 101));

            // The screen shows the rates.
            BlockPos top = drill.func_174877_v().func_177984_a();
            // The drill is two blocks tall, and activating the top half opens its screen; the
            // world tick that follows lets the values checked next reach the player's window
            // properties.
            BlockRegistry.BLOCK_ONE_DRILL.func_180639_a(world(), top, world().func_180495_p(top), miner, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
            world().tick();
            assertEquals(2, (int) miner.windowProperties.get(10));
            assertEquals(2, (int) miner.windowProperties.get(12));
            assertEquals(1, (int) miner.windowProperties.get(7));

            // With every unlocked slot full it waits.
            for (int slot = 0; slot < drill.getTotalSlots(); slot++)
                drill.getMiningProducts().setStackInSlot(slot, new ItemStack(Items.field_151055_y, 64));
            assertFalse(tickUntilBroken(drill, 3, 400));
        } finally {
            // Puts back the shipped config that the loader replaced.
            OneDrillConfig.config = shipped;
        }
    }

    @Test
    public void cursedUpgradeModifiersCountInTheStatsAndAFasterDrillBreaksMore() throws Exception {
        STileOneDrill plain = drillOnNewIsland(TestGame.player("plain"));
        STileOneDrill cursed = drillOnNewIsland(TestGame.player("cursed"));
        ItemStack upgrade = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
        // The upgrade NBT holds four modifiers: speed +100, the unique heat_as_speed 20, fortune 2
        // flagged a:1b, and a max_heat drawback of -300.
        upgrade.func_77982_d(JsonToNBT.func_180713_a("{m:[{id:\"speed\",v:100},{id:\"unique/heat_as_speed\",v:20},"
                + "{id:\"fortune\",v:2,a:1b},{id:\"max_heat\",d:1b,v:-300}]}"));
        OneDrillTest.upgrade(cursed, 0, upgrade);
        // SPEED is 200, the level-0 base of 100 plus 100. The fortune entry flagged a:1b adds
        // nothing to FORTUNE, and MAX_HEAT comes to 700 with the -300 drawback.
        assertEquals(200, cursed.getAllStats().getInt(OneDrillStatType.SPEED));
        assertEquals(20, cursed.getAllStats().getInt(OneDrillStatType.HEAT_AS_SPEED));
        assertEquals(0, cursed.getAllStats().getInt(OneDrillStatType.FORTUNE));
        assertEquals(700, cursed.getAllStats().getInt(OneDrillStatType.MAX_HEAT));

        // After 600 ticks both drills must have mined, and the cursed one strictly more than the
        // plain one.
        for (int i = 0; i < 600; i++)
            world().tick();
        assertTrue(plain.getBrokenBlocks1mTotal() > 0);
        assertTrue(cursed.getBrokenBlocks1mTotal() > plain.getBrokenBlocks1mTotal());
    }
}
