package com.prototype.oneblock.side.server.common;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.side.server.block.tile.STileEntityIslandCore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The islands, saved with the world by ServerProxy. Each island owns one cell of a grid in the
 * One Block dimension, its core at the cell's centre (x and z multiples of SPACING, y = HEIGHT).
 */
public final class IslandManager {
    public static final int SPACING = 1000;
    public static final int ROW = 100;
    public static final int HEIGHT = 64;

    private final Map<BlockPos, SimpleIsland> islands = new LinkedHashMap<>();

    /**
     * Makes an island in the first free cell for the member, placing its core block and first block
     * in the given world (the One Block dimension).
     */
    public SimpleIsland createIsland(World world, IslandMember owner) {
        int index = 0;
        while (islands.containsKey(cellPos(index)))
            index++;
        BlockPos pos = cellPos(index);
        SimpleIsland island = new SimpleIsland(pos);
        islands.put(pos, island);
        world.func_180501_a(pos, BlockRegistry.BLOCK_ISLAND_CORE.func_176223_P(), 3);
        island.addMember(owner);
        TileEntity core = world.func_175625_s(pos);
        if (core instanceof STileEntityIslandCore)
            ((STileEntityIslandCore) core).placeNextBlock();
        return island;
    }

    /**
     * The island whose cell holds the position (any block of the island, or its core position).
     */
    @Nullable
    public SimpleIsland getLoadedIsland(@Nullable BlockPos pos) {
        if (pos == null)
            return null;
        int half = SPACING / 2;
        return islands.get(new BlockPos(Math.floorDiv(pos.func_177958_n() + half, SPACING) * SPACING, HEIGHT,
                Math.floorDiv(pos.func_177952_p() + half, SPACING) * SPACING));
    }

    /**
     * The island a block of a world belongs to: only blocks of the One Block dimension have one.
     */
    @Nullable
    public SimpleIsland getLoadedIsland(@Nullable World world, BlockPos pos) {
        if (world == null || world.field_73011_w.getDimension() != OneBlockMod.proxy.getDimensionTypeId())
            return null;
        return getLoadedIsland(pos);
    }

    /**
     * The island whose one block (on top of its core) is at the position, or null.
     */
    @Nullable
    public SimpleIsland getOneBlockIsland(@Nullable World world, BlockPos pos) {
        SimpleIsland island = getLoadedIsland(world, pos);
        return island != null && island.getPosition().func_177984_a().equals(pos) ? island : null;
    }

    public Collection<SimpleIsland> getIslands() {
        return Collections.unmodifiableCollection(islands.values());
    }

    public void tick() {
        for (SimpleIsland island : new ArrayList<>(islands.values()))
            island.getModifiers().tick();
    }

    public NBTTagList toNBT() {
        NBTTagList list = new NBTTagList();
        for (SimpleIsland island : islands.values())
            list.func_74742_a(island.toNBT());
        return list;
    }

    /**
     * Adds the islands written by toNBT, their members taken from the member manager.
     */
    public void readNBT(NBTTagList list, MemberManager memberManager) {
        for (int i = 0; i < list.func_74745_c(); i++) {
            SimpleIsland island = SimpleIsland.fromNBT(list.func_150305_b(i), memberManager);
            islands.put(island.getPosition(), island);
        }
    }

    public void clear() {
        islands.clear();
    }

    private static BlockPos cellPos(int index) {
        return new BlockPos((index % ROW) * SPACING, HEIGHT, (index / ROW) * SPACING);
    }
}
