/*
 * Tests temp chips on the dedicated server in three ways: opening a chip box as a player, rolling
 * chips directly with TempChipGenerator against the shipped TempChipConfig, and opening the box
 * when no config is loaded. Rolled stacks are read back through TempChipData.read, which returns
 * null when the stack holds no valid chip. The tooltip helper always goes through the chip item,
 * whatever stack it is given. The last test sets the shared TempChipConfig.config to null and
 * restores it in finally.
 */
package com.prototype.oneblock.cursed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prototype.oneblock.TestGame;
import com.prototype.oneblock.common.onedrill.tempchip.TempChipData;
import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.side.server.onedrill.tempchip.TempChipConfig;
import com.prototype.oneblock.side.server.onedrill.tempchip.TempChipGenerator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class TempChipTest {
    @BeforeClass
    public static void boot() {
        TestGame.boot(Side.SERVER);
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        ItemRegistry.ITEM_TEMP_CHIP.func_77624_a(stack, null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    /**
     * Hands the player two boxes so the count afterwards shows whether one was used: 1 on success,
     * still 2 when the box refuses.
     */
    private static EnumActionResult open(EntityPlayerMP player) {
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegistry.ITEM_TEMP_CHIP_BOX, 2));
        return ItemRegistry.ITEM_TEMP_CHIP_BOX.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND).func_188397_a();
    }

    /**
     * Returns the first chip in the main inventory, or null when there is none.
     */
    private static ItemStack chipIn(EntityPlayerMP player) {
        for (ItemStack s : player.field_71071_by.field_70462_a)
            if (s.func_77973_b() == ItemRegistry.ITEM_TEMP_CHIP) return s;
        return null;
    }

    @Test
    public void boxGivesChipWhoseTooltipShowsDurationAndStats() {
        assertNotNull("shipped config loaded", TempChipConfig.config);
        EntityPlayerMP player = TestGame.player("chips");
        assertEquals(EnumActionResult.SUCCESS, open(player));
        assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        ItemStack chip = chipIn(player);
        TempChipData data = TempChipData.read(chip);
        assertNotNull(data);
        List<String> lines = tooltip(chip);
        // The first line is the group name with its translation key resolved. Each modifier value
        // must sit inside it between §d and §a, so the value is highlighted and the colour then
        // switches back.
        assertTrue(lines.get(0), lines.get(0).startsWith("§a") && !lines.get(0).contains("temp_chip.group"));
        for (int i = 0; i < data.modifiers.size(); i++)
            assertTrue(lines.get(0), lines.get(0).contains("§d" + data.displayValue(i) + "§a"));
        // The second line gives the duration as a number of at least one digit.
        assertTrue(lines.get(1), lines.get(1).matches("Duration: \\d+.*"));
        List<?> sounds = player.field_70170_p.playedSounds;
        assertEquals(SoundEvents.field_187604_bf, sounds.get(sounds.size() - 1));
    }

    @Test
    public void rollsStayInTheTableAndAnEmptyTableGivesAnInvalidChip() {
        Random random = new Random(7);
        Set<String> seen = new HashSet<>();
        // A seeded Random and 1000 rolls give every group and tier in the shipped table a chance
        // to appear.
        for (int i = 0; i < 1000; i++) {
            TempChipData data = TempChipData.read(TempChipGenerator.roll(TempChipConfig.config, random));
            assertNotNull(data);
            TempChipConfig.Group group = null;
            for (TempChipConfig.Group g : TempChipConfig.config.groups) if (g.id.equals(data.groupId)) group = g;
            // Tiers are numbered from 1, so one is subtracted to index the group's list.
            TempChipConfig.Tier tier = group.tiers.get(data.tier - 1);
            assertEquals(tier.durationTicks, data.durationTicks);
            assertEquals(tier.stats.size(), data.modifiers.size());
            // Stats must come out in the tier's order, one modifier per stat, each with a value
            // inside that stat's inclusive range.
            for (int j = 0; j < tier.stats.size(); j++) {
                TempChipConfig.Stat stat = tier.stats.get(j);
                assertEquals(stat.type, data.modifiers.get(j).type);
                assertEquals(stat.action, data.modifiers.get(j).action);
                int v = data.modifiers.get(j).value;
                assertTrue(v >= stat.min && v <= stat.max);
            }
            seen.add(data.groupId + data.tier);
        }
        // Eight distinct group-and-tier pairs must show up across the rolls.
        assertEquals(8, seen.size());

        // An empty config still yields a stack, but read rejects it and its tooltip says it is
        // invalid.
        ItemStack invalid = TempChipGenerator.roll(new TempChipConfig(), random);
        assertNull(TempChipData.read(invalid));
        assertEquals("Invalid chip", tooltip(invalid).get(0));
    }

    @Test
    public void missingTableWarnsAndKeepsTheBox() {
        TempChipConfig config = TempChipConfig.config;
        TempChipConfig.config = null;
        try {
            EntityPlayerMP player = TestGame.player("nochips");
            // With no table the box returns PASS, both boxes stay in the hand, and no chip is
            // given.
            assertEquals(EnumActionResult.PASS, open(player));
            assertEquals(2, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
            assertNull(chipIn(player));
        } finally {
            TempChipConfig.config = config;
        }
    }
}
