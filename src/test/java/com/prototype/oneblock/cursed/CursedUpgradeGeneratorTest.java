/*
 * Tests cursed drill upgrades in two ways: by opening the random cursed upgrade box as a server
 * player, and by calling CursedUpgradeGenerator directly with a config built by hand. The box test
 * reads the rolled modifiers back from the upgrade's NBT list "m" and checks them against the
 * tooltip, the last sound played and the last server message. It changes uniqueChance on the
 * shared CursedUpgradeConfig.config, so a finally block puts the old value back. The generator
 * test runs initContext then generate 2000 times with a seeded Random, writes each result with
 * CursedMod.writeTo and checks every tag against the def it came from.
 */
package com.prototype.oneblock.cursed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.common.sounds.SoundsR;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedMod;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedModContext;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeConfig;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class CursedUpgradeGeneratorTest {
    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    /**
     * Puts two boxes in the main hand, uses one, and asserts success with exactly one box left. It
     * then scans the 36 main-inventory slots for the first cursed upgrade and empties that slot
     * before returning the stack, so a later call on the same player cannot pick up an upgrade
     * handed out earlier.
     */
    private static ItemStack openBox(EntityPlayerMP player) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.ITEM_DRILL_RANDOM_CURSED_UPGRADE, 2));
        assertEquals(EnumActionResult.SUCCESS, ItemRegistry.ITEM_DRILL_RANDOM_CURSED_UPGRADE
                .func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND).func_188397_a());
        assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        for (int i = 0; i < 36; i++) {
            ItemStack s = player.field_71071_by.field_70462_a.get(i);
            if (s.func_77973_b() == ItemRegistry.ITEM_DRILL_UPGRADE_CURSED) {
                player.field_71071_by.field_70462_a.set(i, ItemStack.field_190927_a);
                return s;
            }
        }
        throw new AssertionError("no upgrade given");
    }

    /**
     * Builds the tooltip through the stack's own item with a null world and the normal flag, which
     * gives the text a player sees without advanced tooltips.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    @Test
    public void boxGivesUpgradeWithRolledModifiersAndTellsTheServer() {
        CursedUpgradeConfig config = CursedUpgradeConfig.config;
        assertNotNull("shipped config loaded", config);
        EntityPlayerMP player = TestGame.player("cursed");
        double chance = config.uniqueChance;
        try {
            // The first pass forces a unique (1) and the second forbids one (0). The cast (int) c
            // turns this into the one extra modifier a unique adds, so the allowed count is 4 to 6
            // with a unique and 3 to 5 without.
            for (double c : new double[]{1, 0}) {
                config.uniqueChance = c;
                ItemStack upgrade = openBox(player);
                // Tag type 10 selects compound entries, and each compound in "m" is one modifier.
                NBTTagList m = upgrade.func_77978_p().func_150295_c("m", 10);
                int mods = m.func_74745_c();
                assertTrue(mods >= 3 + (int) c && mods <= 5 + (int) c);
                List<String> lines = tooltip(upgrade);
                String text = String.join("\n", lines);
                assertEquals(c == 1, text.contains("Unique:"));
                assertTrue(text.contains("Modifiers:") && text.contains("Drawbacks:"));
                // The raw "item.cursed/" prefix must not appear, so every modifier is shown as
                // resolved text rather than as its key.
                assertFalse(text, text.contains("item.cursed/"));
                int modLines = 0;
                // Each modifier must be on its own line starting with "- ", so this count has to
                // equal the number of entries in "m".
                for (String line : lines) if (line.startsWith("- ")) modLines++;
                assertEquals(mods, modLines);
                // The newest sound played in the world tells a unique drop apart from an ordinary
                // one.
                assertEquals(c == 1 ? SoundsR.t6UpgradeDropUnique : SoundsR.t6UpgradeDrop, last(player.field_70170_p.playedSounds));
                // The player was created under the name "cursed", which is why the broadcast
                // starts with it; the hover text carries the same Drawbacks section as the
                // tooltip.
                ITextComponent told = last(TestGame.launcher.server.messages);
                assertTrue(told.func_150260_c().contains("cursed found a cursed drill upgrade"));
                assertTrue(told.func_150256_b().func_150210_i().func_150702_b().func_150260_c().contains("Drawbacks:"));
            }
        } finally {
            config.uniqueChance = chance;
        }

        // A full inventory drops the upgrade at the player.
        for (int i = 0; i < 36; i++) player.field_71071_by.field_70462_a.set(i, new ItemStack(ItemRegistry.ITEM_ANNULMENT, 64));
        // Every main-inventory slot holds a full stack, and this single box replaces only the held
        // one, so the upgrade cannot be stored and must appear as the newest entity in the world.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.ITEM_DRILL_RANDOM_CURSED_UPGRADE));
        ItemRegistry.ITEM_DRILL_RANDOM_CURSED_UPGRADE.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
        Entity dropped = last(player.field_70170_p.field_72996_f);
        assertTrue(dropped instanceof EntityItem);
        assertEquals(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED, ((EntityItem) dropped).func_92059_d().func_77973_b());
    }

    /**
     * Assumes the list is not empty; an empty list throws IndexOutOfBoundsException.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Builds a modifier definition with the inclusive roll range min to max and the drawback flag
     * d.
     */
    private static CursedUpgradeConfig.ModDef def(String id, boolean d, int min, int max) {
        CursedUpgradeConfig.ModDef def = new CursedUpgradeConfig.ModDef();
        def.id = id;
        def.disadvantageous = d;
        def.min = min;
        def.max = max;
        return def;
    }

    @Test
    public void generatorKeepsCountsRangesUniqueChanceAndNoRepeats() {
        // Uses a private config so the shared one is left alone. minMods and maxMods are checked
        // only against ordinary modifiers, because drawbacks and the unique are counted separately
        // below.
        CursedUpgradeConfig config = new CursedUpgradeConfig();
        config.minMods = 2;
        config.maxMods = 3;
        config.minDisadvantageous = 1;
        config.maxDisadvantageous = 1;
        config.uniqueChance = 0.25;
        // Gives four ordinary defs, two drawbacks and one id under "unique/". The ranges include a
        // negative one (b, -9 to -3) and a single value (c, 7 to 7).
        Collections.addAll(config.mods, def("a", false, 1, 5), def("b", false, -9, -3), def("c", false, 7, 7),
                def("e", false, 100, 200), def("x", true, 10, 20), def("y", true, 0, 1), def("unique/u", false, 40, 60));
        // A fixed seed keeps the 2000 rolls repeatable, so the frequency checks at the end cannot
        // flake.
        Random random = new Random(42);
        int uniques = 0;
        Set<Integer> normalCounts = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            CursedModContext ctx = CursedUpgradeGenerator.initContext(config, Collections.emptyList(), random);
            List<CursedMod> mods = CursedUpgradeGenerator.generate(config, random, ctx);
            ItemStack stack = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);
            CursedMod.writeTo(stack, mods);
            NBTTagList m = stack.func_77978_p().func_150295_c("m", 10);
            int normal = 0, bad = 0, unique = 0;
            Set<String> ids = new HashSet<>();
            for (int j = 0; j < m.func_74745_c(); j++) {
                NBTTagCompound tag = m.func_150305_b(j);
                String id = tag.func_74779_i("id");
                CursedUpgradeConfig.ModDef def = null;
                // Finds the def by id, and the last match wins. An id with no def leaves def null,
                // so the range check below fails with a NullPointerException.
                for (CursedUpgradeConfig.ModDef d : config.mods) if (d.id.equals(id)) def = d;
                // Set.add returns false on a repeat, so this fails if one upgrade carries the same
                // id twice.
                assertTrue(ids.add(id));
                int o = tag.func_74762_e("o");
                // o is the rolled value and must lie inside the def's inclusive range, with min
                // and max copied into the tag. A fresh roll also has v equal to o and the a flag
                // unset.
                assertTrue(o >= def.min && o <= def.max && tag.func_74762_e("min") == def.min && tag.func_74762_e("max") == def.max);
                assertEquals(o, tag.func_74762_e("v"));
                assertEquals(def.disadvantageous, tag.func_74767_n("d"));
                assertFalse(tag.func_74767_n("a"));
                if (id.startsWith("unique/")) unique++;
                else if (def.disadvantageous) bad++;
                else normal++;
            }
            // The unique appears exactly when the context asked for one. Every roll has exactly
            // one drawback, because minDisadvantageous and maxDisadvantageous are both 1.
            assertEquals(ctx.shouldHaveUnique ? 1 : 0, unique);
            assertEquals(1, bad);
            assertTrue(normal >= 2 && normal <= 3);
            normalCounts.add(normal);
            uniques += unique;
        }
        // Both 2 and 3 ordinary modifiers must have occurred, which proves maxMods can be reached.
        assertEquals(2, normalCounts.size());
        // With uniqueChance 0.25, about 500 of 2000 rolls should get the unique; the window allows
        // 100 either way.
        assertTrue("unique in " + uniques + " of 2000", uniques > 400 && uniques < 600);

        // Fewer defs than asked: each id once; ids already on the upgrade are not rolled again;
        // no unique left means the context no longer asks for one.
        config.minMods = config.maxMods = 9;
        // Trace: 9 ordinary modifiers are asked for but only a, b, c and e exist, which gives 4.
        // One drawback is added. unique/u is already on the upgrade, so no unique is rolled, and
        // the total is 5.
        config.uniqueChance = 1;
        List<CursedMod> existing = Collections.singletonList(new CursedMod("unique/u", false, 50, 40, 60));
        CursedModContext ctx = CursedUpgradeGenerator.initContext(config, existing, random);
        List<CursedMod> mods = CursedUpgradeGenerator.generate(config, random, ctx);
        assertEquals(5, mods.size());
        assertFalse(ctx.shouldHaveUnique);

        // No config (a missing data file): nothing rolled, no unique.
        ctx = CursedUpgradeGenerator.initContext(null, Collections.emptyList(), random);
        // With a null config, generate returns an empty list instead of throwing.
        assertTrue(CursedUpgradeGenerator.generate(null, random, ctx).isEmpty());
        assertFalse(ctx.shouldHaveUnique);
    }
}
