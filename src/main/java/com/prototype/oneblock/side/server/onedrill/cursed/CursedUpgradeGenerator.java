/*
 * Turns a cursed upgrade roll table into a list of CursedMod values in two steps. initContext
 * decides once whether a unique modifier is wanted, then generate rolls against that context. Each
 * roll builds a weighted pool from the table that leaves out ids already rolled or already on the
 * upgrade, so no id repeats. generate may clear the context's unique flag, so callers that read it
 * must do so afterwards.
 */
package com.prototype.oneblock.side.server.onedrill.cursed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Rolls cursed upgrade modifiers from a CursedUpgradeConfig. A null config rolls nothing.
 */
public final class CursedUpgradeGenerator {
    private CursedUpgradeGenerator() {
    }

    /**
     * nextDouble lies in 0 up to but not including 1, so a uniqueChance of 0.25 asks for a unique
     * about one time in four. A chance of 0 or less never asks for one, and 1 or more always does.
     */
    public static CursedModContext initContext(CursedUpgradeConfig config, List<CursedMod> existing, Random random) {
        CursedModContext context = new CursedModContext(existing);
        context.shouldHaveUnique = config != null && random.nextDouble() < config.uniqueChance;
        return context;
    }

    /**
     * At most one unique modifier (if the context asks for one), then the normal and the
     * disadvantageous ones; no id appears twice, nor one the upgrade already has.
     */
    public static List<CursedMod> generate(CursedUpgradeConfig config, Random random, CursedModContext context) {
        List<CursedMod> result = new ArrayList<>();
        if (config == null) {
            return result;
        }
        if (context.shouldHaveUnique) {
            roll(config, random, context, result, 1, true, false);
            // With no unique left to give, the box must not sound like it gave one.
            context.shouldHaveUnique = !result.isEmpty();
        }
        // Counts come from between, so minMods 1 and maxMods 3 rolls 1, 2 or 3. Fewer are added
        // when the pool runs out.
        roll(config, random, context, result, between(random, config.minMods, config.maxMods), false, false);
        roll(config, random, context, result, between(random, config.minDisadvantageous, config.maxDisadvantageous), false, true);
        return result;
    }

    private static int between(Random random, int min, int max) {
        // Inclusive range. A max at or below min gives min, e.g. between(r, 4, 2) is 4.
        return max <= min ? min : min + random.nextInt(max - min + 1);
    }

    private static void roll(CursedUpgradeConfig config, Random random, CursedModContext context, List<CursedMod> result,
                             int count, boolean unique, boolean disadvantageous) {
        for (int i = 0; i < count; i++) {
            List<CursedUpgradeConfig.ModDef> pool = new ArrayList<>();
            int totalWeight = 0;
            for (CursedUpgradeConfig.ModDef def : config.mods) {
                // Unique rolls ignore the disadvantageous flag, while non-unique rolls take only
                // defs whose flag matches. Defs with weight zero or below are never drawn.
                if (def.weight > 0 && def.id.startsWith("unique/") == unique && (unique || def.disadvantageous == disadvantageous)
                        && !has(result, def.id) && !has(context.existing, def.id)) {
                    pool.add(def);
                    totalWeight += def.weight;
                }
            }
            // Once no candidate is left, the rest of the count is skipped rather than retried.
            if (pool.isEmpty()) {
                return;
            }
            // Walks the pool subtracting weights. With weights 3 and 1, draws 0 to 2 pick the
            // first def (2-3 < 0), and draw 3 picks the second (3-3 = 0, then 0-1 < 0).
            int draw = random.nextInt(totalWeight);
            for (CursedUpgradeConfig.ModDef def : pool) {
                draw -= def.weight;
                if (draw < 0) {
                    result.add(new CursedMod(def.id, def.disadvantageous, between(random, def.min, def.max), def.min, def.max));
                    break;
                }
            }
        }
    }

    private static boolean has(List<CursedMod> mods, String id) {
        for (CursedMod mod : mods) {
            if (mod.id.equals(id)) {
                return true;
            }
        }
        return false;
    }
}
