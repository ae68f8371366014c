/*
 * Tests the One Drill block on the dedicated server: loading onedrill.json, stats and slot counts
 * per level and with upgrades, the three ways of raising the level, and breaking the drill and
 * placing it again. The shared place helper puts a drill down through its item as a player would
 * and returns the tile entity. The upgrade helper inserts a stack into the drill's upgrade
 * handler, and DrillMiningTest uses both helpers. Any test that loads another config restores the
 * shipped OneDrillConfig.config in finally, because the other tests expect its six levels.
 */
package com.prototype.oneblock.drill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.container.ContainerOneDrill;
import com.prototype.oneblock.common.container.SlotDrillLevelUp;
import com.prototype.oneblock.common.integration.ftbquests.DrillLevelTask;
import com.prototype.oneblock.common.onedrill.OneDrillConfig;
import com.prototype.oneblock.common.onedrill.OneDrillConfigLoader;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.block.tile.STileOneDrill;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The One Drill on the dedicated server, with the onedrill.json the mod ships (6 levels). */
public class OneDrillTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    /** Places a drill through its item, as a player does; returns the tile of the bottom half. */
    static STileOneDrill place(EntityPlayerMP player, WorldServer world, BlockPos pos, ItemStack stack) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The item is used on pos with the UP face, so the drill takes pos and the block above it;
        // the assert on the block above checks that both halves were placed.
        stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        assertSame(BlockRegistry.BLOCK_ONE_DRILL, world.func_180495_p(pos.func_177984_a()).func_177230_c());
        return (STileOneDrill) world.func_175625_s(pos);
    }

    static void upgrade(STileOneDrill drill, int slot, ItemStack stack) {
        // Inserts for real rather than as a simulation, and requires the whole stack to be taken.
        assertTrue(drill.getUpgrades().insertItem(slot, stack, false).func_190926_b());
    }

    @Test
    public void startLoadsTheShippedConfigAndTheLoaderRejectsBrokenFiles() throws Exception {
        OneDrillConfig shipped = OneDrillConfig.config;
        // Starting the game copies the shipped file into the run directory's config/oneblock
        // folder.
        assertTrue(new File(TestGame.launcher.runDir, "config/oneblock/onedrill.json").isFile());
        assertEquals(6, shipped.getMaxLevel());
        assertSame(Items.field_151042_j, shipped.getLevelUpItem(0).func_77973_b());
        assertEquals(32, shipped.getLevelUpItemCount(0));

        File dir = folder.getRoot();
        File file = new File(dir, OneDrillConfigLoader.FILE_NAME);
        // The temporary folder holds no file yet, so load fails.
        assertFalse(OneDrillConfigLoader.load(dir));
        // Both truncated JSON and an unknown item id make load return false and leave the loaded
        // config object unchanged.
        for (String broken : new String[] {"{\"levels\": [", "{\"defaultStats\": {}, \"upgrades\": {}, \"levels\": "
                + "[{\"requiredItem\": \"minecraft:no_such_item\", \"requiredCount\": 1, \"modifiers\": []}]}"}) {
            Files.write(file.toPath(), broken.getBytes(StandardCharsets.UTF_8));
            assertFalse(OneDrillConfigLoader.load(dir));
            assertSame(shipped, OneDrillConfig.config);
        }
        try {
            // Writes a one-level config: default SPEED 7, level 1 adds 2, and the SPEED upgrade,
            // limited to one, adds 5 with no tier list.
            Files.write(file.toPath(), ("{\"defaultStats\": {\"SPEED\": 7}, \"upgrades\": {\"SPEED\": {\"limit\": 1, \"modifiers\": "
                    + "[{\"type\": \"SPEED\", \"value\": 5}]}}, \"levels\": [{\"requiredItem\": "
                    + "\"minecraft:diamond\", \"requiredCount\": 3, \"modifiers\": [{\"type\": \"SPEED\", \"value\": 2}]}]}")
                    .getBytes(StandardCharsets.UTF_8));
            assertTrue(OneDrillConfigLoader.load(dir));
            assertEquals(1, OneDrillConfig.config.getMaxLevel());
            assertSame(Items.field_151045_i, OneDrillConfig.config.getLevelUpItem(0).func_77973_b());
            // Level 1 stats are the defaults plus that level's modifiers: 7 + 2 = 9.
            assertEquals(9, OneDrillConfig.config.getStatsForLevel(1).get(OneDrillStatType.SPEED));
            // An upgrade with no tiered modifiers gives its modifiers at every tier.
            STileOneDrill drill = place(TestGame.player("untiered"), TestGame.world(0), new BlockPos(40, 70, 40), new ItemStack(ItemRegistry.ITEM_ONE_DRILL));
            // A speed upgrade with damage 2 still gets the untiered +5, so the level-0 drill reads
            // 7 + 5 = 12.
            upgrade(drill, 0, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 1, 2));
            assertEquals(12, drill.getAllStats().getInt(OneDrillStatType.SPEED));
        } finally {
            OneDrillConfig.config = shipped;
        }
    }

    @Test
    public void statsOfTheLevelWithAndWithoutUpgrades() {
        EntityPlayerMP player = TestGame.player("stats");
        STileOneDrill drill = place(player, TestGame.world(0), new BlockPos(10, 70, 10), new ItemStack(ItemRegistry.ITEM_ONE_DRILL));
        // With the shipped config at level 0, SPEED is 100, there are 18 product slots, and 32 of
        // the level-up item are needed.
        assertEquals(100, drill.getAllStats().getInt(OneDrillStatType.SPEED));
        assertEquals(18, drill.getTotalSlots());
        assertEquals(32, drill.getLevelUpItemRequirement());
        assertSame(Items.field_151042_j, drill.getLevelUpRequirement().getStackInSlot(0).func_77973_b());

        drill.setLevel(1);
        Object2IntAVLTreeMap<OneDrillStatType> level1 = drill.getAllStats();
        // At level 1, SPEED is 110, there are 24 slots, and 64 items are needed; the difference
        // map holds 250 for MAX_HEAT.
        assertEquals(110, level1.getInt(OneDrillStatType.SPEED));
        assertEquals(24, drill.getTotalSlots());
        assertEquals(250, drill.getStatsDifference().getInt(OneDrillStatType.MAX_HEAT));
        assertEquals(64, drill.getLevelUpItemRequirement());

        // Speed tier 1 (+10%) and tier 2 (+20%) add up: 110 * 1.3.
        upgrade(drill, 0, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 1, 0));
        // The map fetched before the upgrade is not the one returned after it, so a reference kept
        // earlier does not follow later changes.
        assertNotSame(level1, drill.getAllStats());
        // Tier 1 alone gives 110 * 1.1 = 121.
        assertEquals(121, drill.getAllStats().getInt(OneDrillStatType.SPEED));
        upgrade(drill, 1, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 1, 1));
        assertEquals(143, drill.getAllStats().getInt(OneDrillStatType.SPEED));
        // Only 4 speed upgrades count: two more of the five.
        upgrade(drill, 2, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 5, 0));
        // Only two of the five tier-1 upgrades in slot 2 count, at 10% each, giving 110 * (1.3 +
        // 0.2) = 165. Upgrades leave the slot count at 24.
        assertEquals(165, drill.getAllStats().getInt(OneDrillStatType.SPEED));
        assertEquals(24, drill.getTotalSlots());

        // Coins are the personal card's part.
        upgrade(drill, 3, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_COINS, 1, 0));
        // The coins upgrade shows up in the card stats, which hold no SPEED even though the drill
        // carries speed upgrades.
        assertEquals(250, drill.getCardStats().getInt(OneDrillStatType.COINS));
        assertEquals(0, drill.getCardStats().getInt(OneDrillStatType.SPEED));

        // One toggle turns offworld mining on.
        drill.toggleOffworldMining();
        assertTrue(drill.isOffworldMining());
    }

    @Test
    public void eachLevelUpPathRaisesTheLevelAndKeepsTheRest() {
        EntityPlayerMP player = TestGame.player("levels");
        WorldServer world = TestGame.world(0);
        BlockPos pos = new BlockPos(20, 70, 20);
        STileOneDrill drill = place(player, world, pos, new ItemStack(ItemRegistry.ITEM_ONE_DRILL));

        // The drill screen: 40 iron dropped on the level-up slot, 32 are taken.
        BlockRegistry.BLOCK_ONE_DRILL.func_180639_a(world, pos.func_177984_a(), world.func_180495_p(pos.func_177984_a()),
                player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f);
        ContainerOneDrill container = (ContainerOneDrill) player.field_71070_bA;
        // Syncing the container fills windowProperties. Key 100 reads 100 here and 110 after the
        // level-up, the same values as SPEED at levels 0 and 1.
        container.func_75142_b();
        assertEquals(100, (int) player.windowProperties.get(100));
        int levelUpSlot = 0;
        // Finds the index of the level-up slot among the container's slots; if there were several,
        // the last one would be used.
        for (Slot slot : container.field_75151_b) {
            if (slot instanceof SlotDrillLevelUp)
                levelUpSlot = container.field_75151_b.indexOf(slot);
        }
        player.field_71071_by.func_70437_b(new ItemStack(Items.field_151042_j, 40));
        container.func_184996_a(levelUpSlot, 0, ClickType.PICKUP, player);
        assertEquals(1, drill.getLevel());
        // The cursor keeps 40 - 32 = 8 iron.
        assertEquals(8, player.field_71071_by.func_70445_o().func_190916_E());
        container.func_75142_b();
        // After another sync, key 0 reads the new level, 1.
        assertEquals(1, (int) player.windowProperties.get(0));
        assertEquals(110, (int) player.windowProperties.get(100));

        // The item handler: 64 iron needed, 70 offered; a simulation changes nothing.
        IItemHandler handler = drill.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        // The simulated insert from below reports 70 - 64 = 6 left over, but the level stays 1 and
        // nothing is stored.
        assertEquals(6, handler.insertItem(0, new ItemStack(Items.field_151042_j, 70), true).func_190916_E());
        assertEquals(1, drill.getLevel());
        assertEquals(0, drill.getLevelUpItemCount());
        // Level 1 does not ask for this item, so all 70 come back.
        assertEquals(70, handler.insertItem(0, new ItemStack(Items.field_151043_k, 70), false).func_190916_E());
        assertEquals(6, handler.insertItem(0, new ItemStack(Items.field_151042_j, 70), false).func_190916_E());
        assertEquals(2, drill.getLevel());
        // Level 2 asks for the item that was just refused.
        assertSame(Items.field_151043_k, drill.getLevelUpRequirement().getStackInSlot(0).func_77973_b());

        // The level-up item (tier 1: +5 levels) stops at the config's 6 levels, then refuses.
        ItemStack levelUp = new ItemStack(ItemRegistry.ITEM_ONE_DRILL_LEVEL_UP, 3, 0);
        player.func_184611_a(EnumHand.MAIN_HAND, levelUp);
        // One use of the tier-1 item would give 2 + 5 = 7, but the level stops at the config's
        // maximum of 6, and one item is used up.
        assertEquals(EnumActionResult.SUCCESS, levelUp.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0));
        assertEquals(6, drill.getLevel());
        assertEquals(2, levelUp.func_190916_E());
        // At the top level nothing more is required.
        assertEquals(0, drill.getLevelUpItemRequirement());
        for (int i = 0; i < 5; i++)
            player.func_184811_cZ().func_185144_a();
        // At level 6 the item fails, sends the max-level translation message, and is not used up,
        // so 2 remain.
        assertEquals(EnumActionResult.FAIL, levelUp.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0));
        assertEquals("chat.borealisexpansion.level_up_max_level",
                ((TextComponentTranslation) player.messages.get(player.messages.size() - 1)).func_150268_i());
        assertEquals(2, levelUp.func_190916_E());
    }

    @Test
    public void dropAndPlaceAgainKeepTheDrillAndItsIslandSeesIt() {
        EntityPlayerMP dora = TestGame.player("dora");
        TestGame.launcher.server.func_71187_D().func_71556_a(dora, "is create");
        SimpleIsland island = IslandCommandBase.getIslandManager().getLoadedIsland(
                IslandCommandBase.getMemberManager().getMember(dora).getIslandPosition());
        // Registers a DrillLevelTask and gives the player a quest team, so the task has data to
        // track the drill level in.
        DrillLevelTask task = TestGame.questTask(DrillLevelTask::new, 10);
        QuestData data = ServerQuestFile.INSTANCE.setTeam(dora.func_110124_au(), "dora");

        int dim = OneBlockMod.proxy.getDimensionTypeId();
        WorldServer oneBlock = TestGame.world(dim);
        BlockPos pos = island.getPosition().func_177982_a(3, 1, 0);
        STileOneDrill drill = place(dora, oneBlock, pos, new ItemStack(ItemRegistry.ITEM_ONE_DRILL));
        // A drill placed at the island is set as the island's drill.
        assertSame(drill, island.getOneDrill());
        drill.setLevel(3);
        // Setting the level updates quest progress straight away: level 3 gives progress 3, and
        // the task reports 3 for the player.
        assertEquals(3, data.getTaskData(task).getProgress());
        assertEquals(3, task.getValue(dora));
        upgrade(drill, 4, new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, 1, 1));
        drill.getMiningProducts().setStackInSlot(5, new ItemStack(Items.field_151055_y, 12));
        // Seven level-up items go in through the unsided handler and must survive the round trip
        // below.
        drill.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).insertItem(0, new ItemStack(Items.field_151043_k, 7), false);
        drill.toggleOffworldMining();
        int speed = drill.getAllStats().getInt(OneDrillStatType.SPEED);

        // The entity count before breaking gives the index where the dropped item will appear.
        int entities = oneBlock.field_72996_f.size();
        // Removing the bottom block also clears the top half, unlinks the drill from the island,
        // and drops exactly one item entity.
        oneBlock.func_175698_g(pos);
        assertSame(Blocks.field_150350_a, oneBlock.func_180495_p(pos.func_177984_a()).func_177230_c());
        assertNull(island.getOneDrill());
        assertEquals(entities + 1, oneBlock.field_72996_f.size());
        ItemStack dropped = ((EntityItem) oneBlock.field_72996_f.get(entities)).func_92059_d();
        assertSame(ItemRegistry.ITEM_ONE_DRILL, dropped.func_77973_b());
        NBTTagCompound tag = dropped.func_77978_p();
        // The dropped stack records the island's dimension and owner.
        assertEquals(dim, tag.func_74762_e("linkedIslandDimensionId"));
        assertEquals("dora", tag.func_74779_i("linkedIslandOwner"));

        // Placing the dropped stack in dimension 0 at another spot restores the level, the
        // level-up items, the upgrade with its damage, the products, offworld mode and the
        // resulting SPEED.
        STileOneDrill again = place(dora, TestGame.world(0), new BlockPos(30, 70, 30), dropped);
        assertEquals(3, again.getLevel());
        assertEquals(7, again.getLevelUpItemCount());
        assertSame(ItemRegistry.ITEM_DRILL_UPGRADE_SPEED, again.getUpgrades().getStackInSlot(4).func_77973_b());
        assertEquals(1, again.getUpgrades().getStackInSlot(4).func_77952_i());
        assertEquals(12, again.getMiningProducts().getStackInSlot(5).func_190916_E());
        assertTrue(again.isOffworldMining());
        assertEquals(speed, again.getAllStats().getInt(OneDrillStatType.SPEED));
        // The new tile sits at the new position, not at the one it was broken from.
        assertEquals(new BlockPos(30, 70, 30), again.func_174877_v());
    }
}
