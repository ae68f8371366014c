package com.prototype.oneblock.side.server.api.common.modifier;

import com.prototype.oneblock.side.server.common.modifier.BaseIslandModifier;

import java.util.function.BiFunction;

/**
 * Names a kind of island modifier and makes new ones of it. Keys are compared by identity.
 */
public final class ModifierKey<T extends BaseIslandModifier> {
    private final String name;
    private final BiFunction<ModifierKey<T>, Long, T> factory;

    public ModifierKey(String name, BiFunction<ModifierKey<T>, Long, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public T create(long duration) {
        return factory.apply(this, duration);
    }

    @Override
    public String toString() {
        return name;
    }
}
