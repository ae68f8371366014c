/*
 * Builds one temp chip stack. It makes a weighted pick of a group, then of a tier within that
 * group, then rolls a value for each stat of that tier. The results are written to the chip
 * through TempChipData. The config must be non-null; an empty or weightless table leaves the chip
 * without data.
 */
package com.prototype.oneblock.side.server.onedrill.tempchip;

import com.prototype.oneblock.common.onedrill.OneDrillModifier;
import com.prototype.oneblock.common.onedrill.tempchip.TempChipData;
import com.prototype.oneblock.common.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;

import net.minecraft.item.ItemStack;

/**
 * Rolls one temp chip from a TempChipConfig.
 */
public final class TempChipGenerator {
    private TempChipGenerator() {
    }

    /**
     * A table without groups or tiers gives a chip without data, which shows as invalid.
     */
    public static ItemStack roll(TempChipConfig config, Random random) {
        ItemStack chip = new ItemStack(ItemRegistry.ITEM_TEMP_CHIP);
        TempChipConfig.Group group = pick(config.groups, g -> g.weight, random);
        TempChipConfig.Tier tier = group == null ? null : pick(group.tiers, t -> t.weight, random);
        if (tier == null) {
            return chip;
        }
        List<OneDrillModifier> modifiers = new ArrayList<>();
        for (TempChipConfig.Stat stat : tier.stats) {
            OneDrillModifier modifier = new OneDrillModifier();
            modifier.type = stat.type;
            modifier.action = stat.action;
            // Inclusive roll: min 5 and max 8 gives 5, 6, 7 or 8, and a max at or below min gives
            // min.
            modifier.value = stat.max <= stat.min ? stat.min : stat.min + random.nextInt(stat.max - stat.min + 1);
            modifiers.add(modifier);
        }
        // The stored tier number is the tier's position in the group's list plus one, so the third
        // entry is tier 3.
        new TempChipData(group.id, group.tiers.indexOf(tier) + 1, tier.durationTicks, modifiers).write(chip);
        return chip;
    }

    private static <T> T pick(List<T> entries, ToIntFunction<T> weight, Random random) {
        int total = 0;
        for (T entry : entries) {
            // Negative weights count as zero, so such entries never win and cannot lower the
            // total.
            total += Math.max(0, weight.applyAsInt(entry));
        }
        // An empty list, or one whose weights are all zero or less, gives null.
        if (total <= 0) {
            return null;
        }
        int draw = random.nextInt(total);
        for (T entry : entries) {
            draw -= Math.max(0, weight.applyAsInt(entry));
            if (draw < 0) {
                return entry;
            }
        }
        return null;
    }
}
