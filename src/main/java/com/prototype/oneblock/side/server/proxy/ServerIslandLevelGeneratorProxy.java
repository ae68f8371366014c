/*
 * Server behaviour of the island level generator: a right-click opens its container screen, and
 * each update burns furnace fuel from the tile's inventory to add progress toward the content
 * config's maximum. getIsland and progress are shared with the advanced generator's proxy, which
 * skips the fuel step. Reaching the maximum resets progress and raises the island's level. With a
 * maximum of 1000, an item of 200 burn time gives a fifth of a level.
 */
package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.interfaces.IslandLevelGenerator;
import com.prototype.oneblock.common.proxy.IslandLevelGeneratorProxy;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Opens the island level generator screen (GUI 1) on a right-click. On an island it burns furnace fuel
 * from its slots, one unit a tick for one progress; at the content config's maximum the island's
 * level rises by one.
 */
@SideOnly(Side.SERVER)
public final class ServerIslandLevelGeneratorProxy extends IslandLevelGeneratorProxy {

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (player.func_70093_af()) {
            return false;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        // true is returned even when no screen opens, so the click still counts as handled.
        if (tileEntity instanceof TileEntityIslandLevelGenerator && !tileEntity.func_145837_r() && !world.field_72995_K) {
            player.openGui(OneBlockMod.INSTANCE, Proxy.ISLAND_LEVEL_GENERATOR_GUI_ID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        return true;
    }

    @Override
    public int getMaxProgress(TileEntityIslandLevelGenerator tile) {
        ContentConfig config = ContentConfig.get();
        return config == null ? 0 : config.getLevelGeneratorProgress();
    }

    @Override
    public void update(TileEntityIslandLevelGenerator tile) {
        SimpleIsland island = getIsland(tile);
        if (island == null || getMaxProgress(tile) <= 0)
            return;

        ItemStackHandler inventory = tile.getInventory();
        // Looks for fuel only while the tile has none. It stops at the first slot that supplies
        // fuel and takes one item from it; items with burn time 0 are passed over.
        for (int slot = 0; slot < inventory.getSlots() && !tile.hasFuel(); slot++) {
            int burnTime = TileEntityFurnace.func_145952_a(inventory.getStackInSlot(slot));
            if (burnTime > 0) {
                inventory.extractItem(slot, 1, false);
                tile.setFuel(burnTime);
            }
        }
        // With every slot empty or unburnable, this update makes no progress.
        if (!tile.hasFuel())
            return;
        // One fuel unit is spent per progress, so an item with burn time 1600 powers 1600 updates.
        tile.setFuel(tile.getFuel() - 1);
        progress(tile, island);
    }

    /**
     * The island of a generator on the server, or null.
     */
    static SimpleIsland getIsland(TileEntity tile) {
        World world = tile.func_145831_w();
        return world == null || world.field_72995_K ? null : ContentConfig.islandAt(world, tile.func_174877_v());
    }

    /**
     * One progress; at the maximum the progress starts over and the island's level rises by one.
     */
    static <T extends TileEntity & IslandLevelGenerator> void progress(T tile, SimpleIsland island) {
        tile.setProgress(tile.getProgress() + 1);
        // Using >= means a maximum lowered below the current progress still completes on the next
        // step. A progress of 999 with maximum 1000 becomes 1000, resets to 0, and the island's
        // level goes up by one.
        if (tile.getProgress() >= tile.getMaxProgress()) {
            tile.setProgress(0);
            island.setLevel(island.getLevel() + 1);
        }
        tile.func_70296_d();
    }
}
