package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.onedrill.OneDrillStatType;

import it.unimi.dsi.fastutil.objects.Object2IntAVLTreeMap;

/**
 * Server-side drill. The stat maps the drill screen sends exist but stay empty (every stat 0);
 * everything else is inherited from TileOneDrill.
 */
public class STileOneDrill extends TileOneDrill {
    protected final Object2IntAVLTreeMap<OneDrillStatType> allStats = new Object2IntAVLTreeMap<>();
    protected final Object2IntAVLTreeMap<OneDrillStatType> cardStats = new Object2IntAVLTreeMap<>();
    protected final Object2IntAVLTreeMap<OneDrillStatType> statsDifference = new Object2IntAVLTreeMap<>();

    @Override
    public Object2IntAVLTreeMap<OneDrillStatType> getAllStats() {
        return allStats;
    }

    @Override
    public Object2IntAVLTreeMap<OneDrillStatType> getCardStats() {
        return cardStats;
    }

    @Override
    public Object2IntAVLTreeMap<OneDrillStatType> getStatsDifference() {
        return statsDifference;
    }
}
