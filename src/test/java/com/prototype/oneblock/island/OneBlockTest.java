/*
 * Runs a dedicated server and breaks the island's one block as a player, checking what the core
 * puts back and what appears around it. That covers blocks of the current level, lucky chests and
 * mobs when the content chances are forced, the owed level chest after a level jump, and the extra
 * drops and experience that boosters add. Each test rewrites content.json into a temporary folder
 * through chances. The @After hook reloads the shipped config from the run directory, so one
 * test's chances never carry into the next. Islands come from BoosterTest.islandOf, and entities
 * are counted with around.
 */
package com.prototype.oneblock.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;
import com.prototype.oneblock.side.server.registry.ModifierRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The island's one block: the core puts it back, level chests and boosters act on it (dedicated server). */
public class OneBlockTest {
    /**
     * A new folder per test holds the rewritten content.json that chances loads.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    @After
    public void shippedContent() {
        // Reloads the content config from the run directory, undoing any chances rewrite made
        // during the test.
        ContentConfig.load(new File(TestGame.launcher.runDir, "config/oneblock"));
    }

    /** Loads the shipped content.json with both chances of every level set to the percent. */
    void chances(int percent) throws Exception {
        // The pattern matches each "chest-chance" or "entity-chance" key with its integer and
        // keeps the key through $1. With percent 100, a value such as "entity-chance": 5 becomes
        // "entity-chance": 100.
        String json = TestGame.shipped("/oneblock/content.json").replaceAll("\"(chest|entity)-chance\": \\d+", "\"$1-chance\": " + percent);
        Files.write(new File(folder.getRoot(), ContentConfig.FILE_NAME).toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Load must report success; otherwise the forced chances the test relies on are not in
        // force.
        assertTrue(ContentConfig.load(folder.getRoot()));
    }

    static Block block(String name) {
        // The block is found through its item, so the name must be an ItemBlock; any other item
        // fails the cast.
        return ((ItemBlock) Item.func_111206_d("minecraft:" + name)).func_179223_d();
    }

    static List<Entity> around(WorldServer world, BlockPos pos, Class<? extends Entity> type) {
        List<Entity> found = new ArrayList<>();
        // Only x and z are compared, each within less than 2 of the position, so entities at any
        // height over or under the block are counted.
        for (Entity entity : world.field_72996_f)
            if (type.isInstance(entity) && Math.abs(entity.field_70165_t - pos.func_177958_n()) < 2 && Math.abs(entity.field_70161_v - pos.func_177952_p()) < 2)
                found.add(entity);
        return found;
    }

    @Test
    public void theCorePutsBackBlocksOfTheLevelLuckyChestsEntitiesAndTheOwedLevelChest() throws Exception {
        chances(0);
        EntityPlayerMP ivy = TestGame.player("ivy");
        SimpleIsland island = BoosterTest.islandOf(ivy);
        WorldServer world = TestGame.world(OneBlockMod.proxy.getDimensionTypeId());
        // The one block is the position directly above the island position.
        BlockPos top = island.getPosition().func_177984_a();
        List<Block> level0 = Arrays.asList(block("grass"), block("dirt"), block("log"));
        // With both chances at 0, each of ten breaks must leave a level 0 block, and the item
        // entities nearby grow by one per break. For example, there are 3 after the third break.
        for (int i = 1; i <= 10; i++) {
            assertTrue(level0.contains(world.func_180495_p(top).func_177230_c()));
            assertTrue(ivy.field_71134_c.func_180237_b(top));
            assertEquals(i, around(world, top, EntityItem.class).size());
        }
        // Plain breaks without an experience booster leave no orbs.
        assertTrue(around(world, top, EntityXPOrb.class).isEmpty());

        chances(100);
        // With both chances at 100, one break must put back a lucky chest and spawn exactly one
        // chicken or pig beside it.
        ivy.field_71134_c.func_180237_b(top);
        assertSame(BlockRegistry.BLOCK_LUCKY_CHEST, world.func_180495_p(top).func_177230_c());
        List<Entity> mobs = around(world, top, Entity.class);
        mobs.removeIf(entity -> !Arrays.asList(new ResourceLocation("minecraft:chicken"), new ResourceLocation("minecraft:pig")).contains(EntityList.func_191301_a(entity)));
        assertEquals(1, mobs.size());

        // Reaching level 5 owes its level chest once: the next block is a lucky chest that gives it.
        chances(0);
        // Chances go back to 0 before the jump from level 0 to 5, so the lucky chest after the
        // next break can only be the owed one.
        island.setLevel(5);
        ivy.field_71134_c.func_180237_b(top);
        assertSame(BlockRegistry.BLOCK_LUCKY_CHEST, world.func_180495_p(top).func_177230_c());
        // Activating the chest must put 8 iron ingots in slot 0 and leave stone, cobblestone or
        // iron ore in its place.
        BlockRegistry.BLOCK_LUCKY_CHEST.func_180639_a(world, top, world.func_180495_p(top), ivy, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        assertEquals(8, ivy.field_71071_by.func_70301_a(0).func_190916_E());
        assertEquals(Item.func_111206_d("minecraft:iron_ingot"), ivy.field_71071_by.func_70301_a(0).func_77973_b());
        assertTrue(Arrays.asList(block("stone"), block("cobblestone"), block("iron_ore")).contains(world.func_180495_p(top).func_177230_c()));
    }

    @Test
    public void boostersRaiseTheChancesDoubleTheDropsAndGiveExperience() throws Exception {
        chances(0);
        EntityPlayerMP jack = TestGame.player("jack");
        SimpleIsland island = BoosterTest.islandOf(jack);
        WorldServer world = TestGame.world(OneBlockMod.proxy.getDimensionTypeId());
        BlockPos top = island.getPosition().func_177984_a();
        // Every booster amount is set to 100, then experience bonus is lowered to 7 so the orb
        // values sum to an exact figure.
        for (EnumBoosterType type : EnumBoosterType.values())
            ModifierRegistry.setAmount(type, 100);
        ModifierRegistry.setAmount(EnumBoosterType.EXPERIENCE_BONUS, 7);

        island.startModifier(EnumBoosterType.DOUBLE_LOOT);
        island.startModifier(EnumBoosterType.EXPERIENCE_BONUS);
        assertEquals(7, OneBlockMod.proxy.experienceBonus(jack));
        // The item of the block about to break is kept to compare with the doubled drop.
        Item broken = Item.func_150898_a(world.func_180495_p(top).func_177230_c());
        jack.field_71134_c.func_180237_b(top);
        List<Entity> drops = around(world, top, EntityItem.class);
        // Double loot makes the one break drop two item entities, the second of the same item as
        // the broken block.
        assertEquals(2, drops.size());
        assertSame(broken, ((EntityItem) drops.get(1)).func_92059_d().func_77973_b());
        // Orb values are summed because the 7 points may be split over several orbs.
        int experience = 0;
        for (Entity orb : around(world, top, EntityXPOrb.class))
            experience += ((EntityXPOrb) orb).field_70530_e;
        assertEquals(7, experience);

        // At amount 100, the chest and entity boosters force a lucky chest and a mob even though
        // the content chances are still 0.
        island.startModifier(EnumBoosterType.CHEST_CHANCE);
        island.startModifier(EnumBoosterType.ENTITY_CHANCE);
        jack.field_71134_c.func_180237_b(top);
        assertSame(BlockRegistry.BLOCK_LUCKY_CHEST, world.func_180495_p(top).func_177230_c());
        List<Entity> mobs = around(world, top, Entity.class);
        mobs.removeIf(entity -> EntityList.func_191301_a(entity) == null);
        assertEquals(1, mobs.size());
    }
}
