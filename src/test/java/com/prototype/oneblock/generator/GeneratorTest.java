/*
 * Boots a dedicated-server game once for the class and follows oneblock content from the config
 * through to its effects. It covers the content file present after start, the JEI packet sent on
 * login, the resource and island-level generators ticking in the overworld and in the oneblock
 * dimension, the lucky chest, and the weighted chest draw with its NumValue ranges. The helpers
 * place a block and hand back its tile already cast, create an island at a chosen level for a
 * fresh random member, and advance a single world by a set number of ticks. All tests share the
 * booted game, so islands and blocks from one test stay around for the next; that is why each test
 * uses its own positions or a new island.
 */
package com.prototype.oneblock.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityAdvancedIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.integration.jei.recipe.RecipeOneBlock;
import com.prototype.oneblock.common.network.PacketJeiRecipes;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.common.section.WeightedChestSection;
import com.prototype.oneblock.common.section.WeightedChestSection.WeightedChestItem;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;
import com.prototype.oneblock.side.server.util.NumValue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SplittableRandom;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** The content config, the JEI packet, the generators and the lucky chest on the dedicated server. */
public class GeneratorTest {
    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    /**
     * Prefixes the vanilla namespace, so item("coal") looks up minecraft:coal.
     */
    static Item item(String name) {
        return Item.func_111206_d("minecraft:" + name);
    }

    /**
     * Because of the generic return, callers can assign the tile straight to the type they expect.
     * Due to erasure, a wrong type only shows up as a ClassCastException at the caller's
     * assignment.
     */
    static <T> T place(World world, BlockPos pos, Block block) {
        world.func_180501_a(pos, block.func_176223_P(), 3);
        @SuppressWarnings("unchecked") T tile = (T) world.func_175625_s(pos);
        return tile;
    }

    static WorldServer oneBlock() {
        return TestGame.world(OneBlockMod.proxy.getDimensionTypeId());
    }

    /**
     * Each call creates a new island for a member keyed by a random UUID, so no two calls share a
     * member. The level is set only after the island has been created.
     */
    static SimpleIsland island(int level) {
        SimpleIsland island = IslandCommandBase.getIslandManager().createIsland(oneBlock(), IslandCommandBase.getMemberManager().getMember(UUID.randomUUID()));
        island.setLevel(level);
        return island;
    }

    /**
     * Ticks only the given world, not the whole server, so other dimensions do not advance. A
     * count of zero or less ticks nothing.
     */
    static void tick(World world, int times) {
        for (int i = 0; i < times; i++)
            world.tick();
    }

    @Test
    public void contentConfigLoadedAtStart() throws Exception {
        // The config folder under the game's run directory must already contain content.json once
        // boot has finished.
        File folder = new File(TestGame.launcher.runDir, "config/oneblock");
        assertTrue(new File(folder, "content.json").isFile());
        ContentConfig config = ContentConfig.get();
        // Spot-checks the default content in this order: the first block of level 0, the level
        // number stored in entry 9, the maximum item count of the second chest at level 5, the
        // level-chest keys 5 and 10, and five tiers.
        assertEquals(item("grass"), config.getLevel(0).getBlocks().getBlocks().get(0).getItemBlock());
        assertEquals(5, config.getLevel(9).getLevel());
        assertEquals(2, ((WeightedChestSection) config.getLevel(5).getChests().get(1)).getItemCount().getMax());
        assertEquals(Arrays.asList(5, 10), Arrays.asList(config.getLevelChests().keySet().toArray()));
        assertEquals(5, config.getTiers().size());

        // Apple is an item, not a block, yet load still returns true for this file while get()
        // stays null. Callers therefore have to check get() as well as the result of load.
        File bad = Files.createTempDirectory("content").toFile();
        Files.write(new File(bad, "content.json").toPath(), "{\"island-level-generator\": 1, \"advanced-island-level-generator\": 1, \"levels\": [{\"level\": 0, \"blocks\": [\"minecraft:apple\"]}]}".getBytes(StandardCharsets.UTF_8));
        assertTrue(ContentConfig.load(bad));
        assertNull(ContentConfig.get());
        // Loading the real folder again restores a config for the later tests. The 16000 here is
        // the same progress the island-level generator test ticks through.
        assertTrue(ContentConfig.load(folder));
        assertEquals(16000, ContentConfig.get().getLevelGeneratorProgress());
    }

    @Test
    public void jeiRecipesSentAtLogin() {
        // Notes how many messages the channel has delivered so far. The packet for the new player
        // is then the first message at that index.
        List<IMessage> delivered = OneBlockMod.networkManager.getChannel().delivered;
        int before = delivered.size();
        TestGame.player("jei");
        PacketJeiRecipes packet = (PacketJeiRecipes) delivered.get(before);

        // The second entity recipe is expected to show a stack whose EntityTag id is
        // minecraft:cow.
        assertEquals(2, packet.getBlocks().size());
        ItemStack egg = packet.getEntities().get(1).getContent().get(0);
        assertEquals("minecraft:cow", egg.func_77978_p().func_74775_l("EntityTag").func_74779_i("id"));
        List<RecipeOneBlock> chests = packet.getChests();
        assertEquals(5, chests.get(2).getLevel());
        // The first chest stack is expected to have count 1 and a maxStackSize tag of 3. The
        // second stack carries no tag at all.
        ItemStack apples = chests.get(0).getContent().get(0);
        assertEquals(1, apples.func_190916_E());
        assertEquals(3, apples.func_77978_p().func_74762_e("maxStackSize"));
        assertFalse(chests.get(0).getContent().get(1).func_77942_o());
        assertEquals(10, packet.getLevelChests().get(1).getLevel());
        // Five tier lists are expected, and the last one starts with a diamond.
        assertEquals(5, packet.getTieredResourceGeneratorsRecipes().size());
        assertEquals(item("diamond"), packet.getTieredResourceGeneratorsRecipes().get(4).get(0).getContent().get(0).func_77973_b());
    }

    @Test
    public void generatorsYieldWhatTheirCategoryListsAfterMaxProgressOnAnIslandOnly() {
        WorldServer overworld = TestGame.world(0);
        // In the overworld, away from any island, a full run of max-progress ticks leaves progress
        // at 0 and the first slot empty.
        TileEntityResourceGenerator offIsland = place(overworld, new BlockPos(10, 64, 10), BlockRegistry.BLOCK_RESOURCE_GENERATOR_T1);
        tick(overworld, offIsland.getMaxProgress());
        assertEquals(0, offIsland.getProgress());
        assertTrue(offIsland.getInventory().getStackInSlot(0).func_190926_b());

        WorldServer world = oneBlock();
        BlockPos core = island(0).getPosition();
        TileEntityResourceGenerator tier1 = place(world, core.func_177982_a(2, 0, 0), BlockRegistry.BLOCK_RESOURCE_GENERATOR_T1);
        // One tick before max progress nothing has been made yet. The final tick produces
        // cobblestone or coal and resets progress to 0.
        tick(world, tier1.getMaxProgress() - 1);
        assertTrue(tier1.getInventory().getStackInSlot(0).func_190926_b());
        tick(world, 1);
        Item made = tier1.getInventory().getStackInSlot(0).func_77973_b();
        assertTrue(made == item("cobblestone") || made == item("coal"));
        assertEquals(0, tier1.getProgress());

        // Filling all 27 slots with 64 apples leaves no room. Progress then stays at max progress
        // instead of restarting, even three ticks past it.
        for (int slot = 0; slot < 27; slot++)
            tier1.getInventory().setStackInSlot(slot, new ItemStack(item("apple"), 64));
        tick(world, tier1.getMaxProgress() + 3);
        assertEquals(tier1.getMaxProgress(), tier1.getProgress());

        // The generator without a tier, placed on the same level-0 island, is expected to yield
        // grass, dirt or log.
        TileEntityResourceGenerator plain = place(world, core.func_177982_a(4, 0, 0), BlockRegistry.BLOCK_RESOURCE_GENERATOR);
        tick(world, plain.getMaxProgress());
        assertTrue(Arrays.asList(item("grass"), item("dirt"), item("log")).contains(plain.getInventory().getStackInSlot(0).func_77973_b()));

        // An advanced generator on a separate level-5 island is expected to yield stone,
        // cobblestone or iron ore.
        TileEntityResourceGenerator onIsland = place(world, island(5).getPosition().func_177982_a(2, 0, 0), BlockRegistry.BLOCK_ADVANCED_RESOURCE_GENERATOR);
        tick(world, onIsland.getMaxProgress());
        assertTrue(Arrays.asList(item("stone"), item("cobblestone"), item("iron_ore")).contains(onIsland.getInventory().getStackInSlot(0).func_77973_b()));
    }

    @Test
    public void automationWindowOpensOnOwnersJoinAndClosesWhenTimePasses() {
        WorldServer world = TestGame.world(0);
        // The owner is constructed directly rather than logged in. Placing through the item's use
        // call with this player as placer gives the tile its owner before that player has joined.
        EntityPlayerMP owner = new EntityPlayerMP(TestGame.launcher.server, world, new GameProfile(UUID.randomUUID(), "owner"));
        owner.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T2)));
        BlockPos pos = new BlockPos(20, 64, 20);
        Item.func_150898_a(BlockRegistry.BLOCK_RESOURCE_GENERATOR_T2).func_180614_a(owner, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        TileEntityResourceGenerator tile = (TileEntityResourceGenerator) world.func_175625_s(pos);
        // The handler is fetched once and read again after each step. Its slot contents must
        // therefore follow the window opening and closing while the test runs.
        tile.getInventory().setStackInSlot(0, new ItemStack(item("apple")));
        IItemHandler automation = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);

        // Another player joining leaves slot 0 hidden. Only the owner's login makes the apple
        // visible through the handler.
        TestGame.player("stranger");
        assertTrue(automation.getStackInSlot(0).func_190926_b());
        TestGame.launcher.server.func_184103_al().playerLoggedIn(owner);
        assertEquals(item("apple"), automation.getStackInSlot(0).func_77973_b());

        // Saved and loaded again while the window is open, the tile keeps it.
        TileEntityResourceGenerator reloaded = new TileEntityResourceGenerator();
        // The tile is written to NBT, read into a new tile, and given onLoad; the copy must keep
        // the window open. The copy is unloaded afterwards so that only the placed tile remains in
        // play.
        reloaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        reloaded.onLoad();
        assertEquals(item("apple"), reloaded.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).getStackInSlot(0).func_77973_b());
        reloaded.onChunkUnload();

        // Backdating the join by one millisecond and ticking the server once closes the window, as
        // if its time had run out.
        tile.notifyOnPlayerJoin(System.currentTimeMillis() - 1);
        TestGame.launcher.server.tick();
        assertTrue(automation.getStackInSlot(0).func_190926_b());

        // After onChunkUnload the tile no longer reacts to its owner logging in, so the slot stays
        // hidden.
        tile.onChunkUnload();
        TestGame.launcher.server.func_184103_al().playerLoggedIn(owner);
        assertTrue(automation.getStackInSlot(0).func_190926_b());
    }

    @Test
    public void generatorWithoutOwnerSaves() {
        // Placed without a player, the tile has no owner. It must still write its NBT, and the
        // copy read back reports a null owner UUID.
        TileEntityResourceGenerator tile = place(TestGame.world(0), new BlockPos(30, 64, 30), BlockRegistry.BLOCK_RESOURCE_GENERATOR);
        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());
        TileEntityResourceGenerator loaded = new TileEntityResourceGenerator();
        loaded.func_145839_a(saved);
        assertNull(loaded.getOwnerUUID());
    }

    @Test
    public void islandLevelGeneratorBurnsFuelAndRaisesItsIslandsLevel() {
        SimpleIsland island = island(0);
        WorldServer world = oneBlock();
        TileEntityIslandLevelGenerator tile = place(world, island.getPosition().func_177982_a(3, 0, 0), BlockRegistry.BLOCK_ISLAND_LEVEL_GENERATOR);
        // With only an apple in slot 0 the generator does not start, and five ticks leave progress
        // at 0.
        tile.getInventory().setStackInSlot(0, new ItemStack(item("apple")));
        tick(world, 5);
        assertEquals(0, tile.getProgress());

        // Twelve coal in slot 1 carry the generator through 16000 ticks, the configured level
        // generator progress. One tick short, the level is still 0; the last tick raises it to 1
        // and resets progress. Ten coal are burnt, leaving 2, and the apple in slot 0 is not
        // touched.
        tile.getInventory().setStackInSlot(1, new ItemStack(item("coal"), 12));
        tick(world, 16000 - 1);
        assertEquals(0, island.getLevel());
        tick(world, 1);
        assertEquals(1, island.getLevel());
        assertEquals(0, tile.getProgress());
        assertEquals(2, tile.getInventory().getStackInSlot(1).func_190916_E());
        assertEquals(1, tile.getInventory().getStackInSlot(0).func_190916_E());

        // In the overworld, away from any island, coal in slot 0 is not consumed over three ticks.
        TileEntityIslandLevelGenerator offIsland = place(TestGame.world(0), new BlockPos(40, 64, 40), BlockRegistry.BLOCK_ISLAND_LEVEL_GENERATOR);
        offIsland.getInventory().setStackInSlot(0, new ItemStack(item("coal")));
        tick(TestGame.world(0), 3);
        assertEquals(1, offIsland.getInventory().getStackInSlot(0).func_190916_E());
    }

    @Test
    public void advancedIslandLevelGeneratorRaisesItsIslandsLevel() {
        SimpleIsland island = island(4);
        WorldServer world = oneBlock();
        TileEntityAdvancedIslandLevelGenerator tile = place(world, island.getPosition().func_177982_a(4, 0, 0), BlockRegistry.BLOCK_ADVANCED_ISLAND_LEVEL_GENERATOR);
        // Starting at level 4, 8000 ticks raise the level to 5 and reset progress, with no fuel
        // added. That is half the 16000 ticks the plain generator needs.
        tick(world, 8000);
        assertEquals(5, island.getLevel());
        assertEquals(0, tile.getProgress());
    }

    @Test
    public void luckyChestGivesTheChestOfTheIslandsLevelAndVanishes() {
        EntityPlayerMP player = TestGame.player("lucky");
        WorldServer world = oneBlock();
        BlockPos pos = island(0).getPosition().func_177982_a(5, 0, 0);
        place(world, pos, BlockRegistry.BLOCK_LUCKY_CHEST);
        // Activating the chest replaces the block with something else. It also fills the first two
        // inventory slots with the level-0 chest contents: 1 to 3 apples, then a stack of 4.
        BlockRegistry.BLOCK_LUCKY_CHEST.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        assertTrue(world.func_180495_p(pos).func_177230_c() != BlockRegistry.BLOCK_LUCKY_CHEST);
        ItemStack apples = player.field_71071_by.func_70301_a(0);
        assertEquals(item("apple"), apples.func_77973_b());
        assertTrue(apples.func_190916_E() >= 1 && apples.func_190916_E() <= 3);
        assertEquals(4, player.field_71071_by.func_70301_a(1).func_190916_E());
    }

    @Test
    public void weightedDrawPicksDistinctItemsByWeight() {
        // A weight of 0 keeps bread out of every draw, so asking for two of the three items must
        // give exactly apple and coal in each of 200 draws. A range of 3 to 5 over three items
        // still gives a size of 3, with the zero-weight item counted.
        WeightedChestItem a = new WeightedChestItem(item("apple"), (short) 0, new NumValue(1), 1);
        WeightedChestItem none = new WeightedChestItem(item("bread"), (short) 0, new NumValue(1), 0);
        WeightedChestItem c = new WeightedChestItem(item("coal"), (short) 0, new NumValue(1), 1);
        WeightedChestSection twoOfThree = new WeightedChestSection(new NumValue(2), Arrays.asList(a, none, c));
        for (int i = 0; i < 200; i++)
            assertEquals(new HashSet<>(Arrays.asList(a, c)), new HashSet<>(twoOfThree.getItems()));
        assertEquals(3, new WeightedChestSection(new NumValue(3, 5), Arrays.asList(a, none, c)).getItems().size());
    }

    @Test
    public void numValueStaysInItsRange() {
        // The fixed seed makes the 300 draws repeatable. Together they must produce each of 2, 3
        // and 4 and nothing else.
        SplittableRandom rand = new SplittableRandom(1);
        NumValue range = new NumValue(2, 4);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++)
            seen.add(range.get(rand));
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), seen);
        // When min 5 is above max 1 the result is 5, so the first bound wins when the range is
        // reversed.
        assertEquals(5, new NumValue(5, 1).get(rand));
    }
}
