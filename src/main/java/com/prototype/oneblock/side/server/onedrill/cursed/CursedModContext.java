package com.prototype.oneblock.side.server.onedrill.cursed;

import java.util.List;

/**
 * State of one roll: the modifiers already on the upgrade (never rolled again) and whether a
 * unique modifier is added.
 */
public class CursedModContext {
    public final List<CursedMod> existing;
    public boolean shouldHaveUnique;

    public CursedModContext(List<CursedMod> existing) {
        this.existing = existing;
    }
}
