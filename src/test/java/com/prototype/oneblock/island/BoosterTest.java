/*
 * Boots a dedicated server with a 20-tick booster duration and creates each island through the "is
 * create" command helpers in IslandTest. Tests advance the whole server rather than a single
 * world, so a booster counts down on the same clock as the One Booster's tile. The tick counts
 * below are therefore multiples of that 20-tick duration.
 */
package com.prototype.oneblock.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.registry.ModifierRegistry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** Island boosters, the One Booster and the XP catalyst, on the dedicated server. */
public class BoosterTest {
    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
        // A short duration keeps the tick loops small. The 40 and 500 checked below both follow
        // from it.
        ModifierRegistry.setDuration(20);
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++)
            TestGame.launcher.server.tick();
    }

    static SimpleIsland islandOf(EntityPlayerMP player) {
        IslandTest.run(player, "is create");
        return IslandTest.island(player);
    }

    @Test
    public void boosterStartsExtendsAndRunsOut() {
        // Without an island the booster item refuses with the no_island key and leaves the single
        // item in the hand.
        EntityPlayerMP nobody = TestGame.player("nobody");
        nobody.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.ITEM_MODIFIER_DOUBLE_LOOT));
        ItemRegistry.ITEM_MODIFIER_DOUBLE_LOOT.func_77659_a(nobody.field_70170_p, nobody, EnumHand.MAIN_HAND);
        assertEquals("oneblock.booster.no_island", IslandTest.lastMessage(nobody));
        assertEquals(1, nobody.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

        EntityPlayerMP frank = TestGame.player("frank");
        SimpleIsland island = islandOf(frank);
        // Two uses stack their time, so 2 times 20 gives 40 leftover ticks, and each use empties
        // the hand.
        for (int i = 0; i < 2; i++) {
            frank.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.ITEM_MODIFIER_DOUBLE_LOOT));
            ItemRegistry.ITEM_MODIFIER_DOUBLE_LOOT.func_77659_a(frank.field_70170_p, frank, EnumHand.MAIN_HAND);
            assertTrue(frank.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        }
        assertEquals(40, island.getModifiers().getModifier(ModifierRegistry.DOUBLE_LOOT).getLeftoverTime());
        assertFalse(island.isModifierActive(EnumBoosterType.CHEST_CHANCE));
        // After 39 ticks the booster is still active, and the 40th tick removes it. It therefore
        // lasts exactly its leftover time.
        ticks(39);
        assertTrue(island.isModifierActive(EnumBoosterType.DOUBLE_LOOT));
        ticks(1);
        assertNull(island.getModifiers().getModifier(ModifierRegistry.DOUBLE_LOOT));
    }

    @Test
    public void oneBoosterStartsTheNextEnabledBoosterShowsTimeAndKeepsItsStock() {
        EntityPlayerMP gina = TestGame.player("gina");
        SimpleIsland island = islandOf(gina);
        WorldServer world = TestGame.world(OneBlockMod.proxy.getDimensionTypeId());
        BlockPos pos = island.getPosition().func_177982_a(2, 1, 0);
        IBlockState state = BlockRegistry.BLOCK_ONE_BOOSTER.func_176223_P();
        world.func_175656_a(pos, state);
        TileOneBooster tile = (TileOneBooster) world.func_175625_s(pos);
        // Loads two chest-chance and three entity-chance boosters, with entity chance disabled.
        tile.setBoosterCount(EnumBoosterType.CHEST_CHANCE, 2);
        tile.setBoosterCount(EnumBoosterType.ENTITY_CHANCE, 3);
        tile.getDisabledBoosters().add(EnumBoosterType.ENTITY_CHANCE);

        // One tick starts a chest-chance booster from stock, dropping the count to 1. The disabled
        // type keeps all 3 and does not start.
        ticks(1);
        assertEquals(1, tile.getChestChanceBoosters());
        assertEquals(3, tile.getEntityChanceBoosters());
        assertFalse(island.isModifierActive(EnumBoosterType.ENTITY_CHANCE));
        // After 9 more ticks the running booster has 10 of its 20 ticks left. Opening the block
        // then shows 500 in window property 6, which fits 10 ticks at 50 ms each. Eleven further
        // ticks use it up, the second booster starts, and the stock reaches 0.
        ticks(9);
        BlockRegistry.BLOCK_ONE_BOOSTER.func_180639_a(world, pos, state, gina, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        assertEquals(Integer.valueOf(500), gina.windowProperties.get(6));
        ticks(11);
        assertEquals(0, tile.getChestChanceBoosters());
        assertTrue(island.isModifierActive(EnumBoosterType.CHEST_CHANCE));

        // Broken, it drops its stock; placed again from that stack, it has it back.
        world.func_175698_g(pos);
        // The last item entity in the world's list is taken as the drop. Placing the block again
        // with that stack must restore the entity-chance stock of 3 and keep it disabled.
        ItemStack drop = ItemStack.field_190927_a;
        for (Entity entity : world.field_72996_f)
            if (entity instanceof EntityItem)
                drop = ((EntityItem) entity).func_92059_d();
        world.func_175656_a(pos, state);
        BlockRegistry.BLOCK_ONE_BOOSTER.func_180633_a(world, pos, state, gina, drop);
        TileOneBooster placed = (TileOneBooster) world.func_175625_s(pos);
        assertEquals(3, placed.getEntityChanceBoosters());
        assertTrue(placed.getDisabledBoosters().contains(EnumBoosterType.ENTITY_CHANCE));
    }

    @Test
    public void xpCatalystGivesPointsPlusPercentOfTheNextLevel() {
        EntityPlayerMP hank = TestGame.player("hank");
        hank.field_71068_ca = 1000;
        // Item damage 2 selects the catalyst variant tested here. The level of 1000 set above
        // determines the size of the next level that the percentage is taken from.
        hank.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.ITEM_XP_CATALYST, 1, 2));
        ItemRegistry.ITEM_XP_CATALYST.func_77659_a(hank.field_70170_p, hank, EnumHand.MAIN_HAND);
        // 5000 points plus 3% of the 8842 points level 1000 needs.
        assertEquals(5265, hank.field_71067_cb);
        // Using the catalyst consumes the single item, leaving the hand empty.
        assertTrue(hank.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
    }
}
