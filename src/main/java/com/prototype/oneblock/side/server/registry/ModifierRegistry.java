/*
 * Static lookup tables for island boosters: each EnumBoosterType maps to one fixed ModifierKey,
 * and a per-type amount plus one duration shared by all types sit in static fields that the
 * setters overwrite. getByName finds a key by its name by scanning the registered keys.
 */
package com.prototype.oneblock.side.server.registry;

import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.side.server.api.common.modifier.ModifierKey;
import com.prototype.oneblock.side.server.common.modifier.BaseIslandModifier;

import java.util.EnumMap;

import javax.annotation.Nullable;

/**
 * One modifier key per booster type, the duration a booster gives (server ticks) and what a running
 * booster adds (chance percent points or experience), both from the server config.
 */
public final class ModifierRegistry {
    public static final ModifierKey<BaseIslandModifier> ENTITY_CHANCE = new ModifierKey<>("entity_chance", BaseIslandModifier::new);
    public static final ModifierKey<BaseIslandModifier> CHEST_CHANCE = new ModifierKey<>("chest_chance", BaseIslandModifier::new);
    public static final ModifierKey<BaseIslandModifier> DOUBLE_LOOT = new ModifierKey<>("double_loot", BaseIslandModifier::new);
    public static final ModifierKey<BaseIslandModifier> EXPERIENCE_BONUS = new ModifierKey<>("experience_bonus", BaseIslandModifier::new);

    /**
     * Filled in the static block below with one entry per booster type; a type left out would make
     * getByEnum return null for it.
     */
    private static final EnumMap<EnumBoosterType, ModifierKey<BaseIslandModifier>> BY_ENUM = new EnumMap<>(EnumBoosterType.class);
    /**
     * Starts empty, so getAmount reads 0 for every type until setAmount is called for it.
     */
    private static final EnumMap<EnumBoosterType, Integer> AMOUNTS = new EnumMap<>(EnumBoosterType.class);
    /**
     * 36,000 ticks by default: 30 minutes times 60 seconds times 20 ticks per second.
     */
    private static long duration = 30 * 60 * 20;

    static {
        BY_ENUM.put(EnumBoosterType.ENTITY_CHANCE, ENTITY_CHANCE);
        BY_ENUM.put(EnumBoosterType.CHEST_CHANCE, CHEST_CHANCE);
        BY_ENUM.put(EnumBoosterType.DOUBLE_LOOT, DOUBLE_LOOT);
        BY_ENUM.put(EnumBoosterType.EXPERIENCE_BONUS, EXPERIENCE_BONUS);
    }

    private ModifierRegistry() {
    }

    public static ModifierKey<BaseIslandModifier> getByEnum(EnumBoosterType type) {
        return BY_ENUM.get(type);
    }

    /**
     * The key of that name, or null.
     */
    @Nullable
    public static ModifierKey<BaseIslandModifier> getByName(String name) {
        // Linear scan over the four registered keys using String.equals, so the name must match in
        // case as well as spelling.
        for (ModifierKey<BaseIslandModifier> key : BY_ENUM.values()) {
            if (key.getName().equals(name))
                return key;
        }
        return null;
    }

    public static long getDuration() {
        return duration;
    }

    public static void setDuration(long ticks) {
        // Values below 1, including 0 and negative ones, are raised to 1 tick.
        duration = Math.max(1L, ticks);
    }

    public static int getAmount(EnumBoosterType type) {
        return AMOUNTS.getOrDefault(type, 0);
    }

    public static void setAmount(EnumBoosterType type, int amount) {
        // Replaces any earlier amount for the type; no range is enforced, so a negative amount is
        // stored as given.
        AMOUNTS.put(type, amount);
    }
}
