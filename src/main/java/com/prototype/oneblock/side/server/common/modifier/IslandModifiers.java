package com.prototype.oneblock.side.server.common.modifier;

import com.prototype.oneblock.side.server.api.common.modifier.ModifierKey;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The running modifiers of one island, at most one per key. A modifier is dropped when it runs out.
 */
public final class IslandModifiers {
    private final Map<ModifierKey<?>, BaseIslandModifier> modifiers = new LinkedHashMap<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BaseIslandModifier> T getModifier(ModifierKey<T> key) {
        return (T) modifiers.get(key);
    }

    public boolean isActive(ModifierKey<?> key) {
        BaseIslandModifier modifier = modifiers.get(key);
        return modifier != null && modifier.isActive();
    }

    /**
     * Starts the modifier, or adds the duration to the time left of the running one.
     */
    public BaseIslandModifier start(ModifierKey<?> key, long duration) {
        BaseIslandModifier modifier = modifiers.get(key);
        if (modifier == null) {
            modifier = key.create(duration);
            modifiers.put(key, modifier);
        } else {
            modifier.extend(duration);
        }
        return modifier;
    }

    public void tick() {
        modifiers.values().removeIf(modifier -> modifier.tick() <= 0);
    }
}
