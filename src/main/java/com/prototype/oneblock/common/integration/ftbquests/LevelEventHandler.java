/*
 * Contract for reacting to island and drill level changes and to quest cache resets, implemented
 * here by FtbQuestsLevelEventHandler and DummyLevelEventHandler.
 */
package com.prototype.oneblock.common.integration.ftbquests;

import com.prototype.oneblock.side.server.api.common.Island;

public abstract class LevelEventHandler {
    public abstract void onNewIslandLevel(Island island, int oldLevel, int newLevel);

    public abstract void onNewDrillLevel(Island island, int newLevel);

    public abstract void invalidateCache();
}
