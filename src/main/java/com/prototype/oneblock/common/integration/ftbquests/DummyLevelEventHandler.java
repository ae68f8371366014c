/*
 * A handler whose three callbacks do nothing, so a level change or cache reset sent to it has no
 * effect.
 */
package com.prototype.oneblock.common.integration.ftbquests;

import com.prototype.oneblock.side.server.api.common.Island;

public final class DummyLevelEventHandler extends LevelEventHandler {
    @Override
    public void onNewIslandLevel(Island island, int oldLevel, int newLevel) {
    }

    @Override
    public void onNewDrillLevel(Island island, int newLevel) {
    }

    @Override
    public void invalidateCache() {
    }
}
