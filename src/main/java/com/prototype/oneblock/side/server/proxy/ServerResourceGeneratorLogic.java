/*
 * Runs the resource generator block on the server: a right-click opens its screen, and each update
 * call advances the tile's progress and, at the maximum, tries to put one produced stack into its
 * inventory. update binds the tile to an island core position the first time an island is found at
 * the tile, and only then starts counting. getYield picks the stack from the config's per-tier
 * lists for tier types, and from the block list of the island's level for the other types.
 * Progress goes back to 0 only once the produced stack is fully inserted, so a blocked inventory
 * is retried on every call.
 */
package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.enums.EnumResourceGenerator;
import com.prototype.oneblock.common.helper.RandomHelper;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.common.proxy.ResourceGeneratorLogic;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Opens the generator screen (GUI 0) on a right-click. A generator works only on an island: its
 * island core position is taken from the island it stands on. Each tick the progress climbs to the tile's
 * maximum; then one item of what the generator's JEI category lists (a tier: its tier's list; the
 * plain and advanced ones: the blocks of the island's level) goes into its slots. With the slots
 * full the progress waits at the maximum.
 */
@SideOnly(Side.SERVER)
public final class ServerResourceGeneratorLogic extends ResourceGeneratorLogic {

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When func_70093_af holds for the player, false is returned before any tile lookup, so no
        // screen opens.
        if (player.func_70093_af()) {
            return false;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        // The GUI opens only for a generator tile that passes the func_145837_r check, and only
        // when field_72995_K is false on the world.
        if (tileEntity instanceof TileEntityResourceGenerator && !tileEntity.func_145837_r() && !world.field_72995_K) {
            player.openGui(OneBlockMod.INSTANCE, Proxy.RESOURCE_GENERATOR_GUI_ID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }

        // True is returned even when no screen opened, as long as the func_70093_af check passed.
        return true;
    }

    @Override
    public void update(TileEntityResourceGenerator tile) {
        World world = tile.func_145831_w();
        ContentConfig config = ContentConfig.get();
        // A missing world, a world with field_72995_K set or a missing config skips the whole
        // update, including the func_70296_d call at the end.
        if (world == null || world.field_72995_K || config == null)
            return;
        // The core position is looked up once and then kept on the tile; until an island is found
        // at the tile's position, the generator makes no progress at all.
        if (tile.getIslandCorePos() == null) {
            SimpleIsland island = ContentConfig.islandAt(world, tile.func_174877_v());
            if (island == null)
                return;
            tile.setIslandCorePos(island.getPosition());
        }

        // Progress climbs by one per call and is never pushed past the maximum; with a maximum of
        // 100, the first yield is tried on the 100th call after a reset.
        if (tile.getProgress() < tile.getMaxProgress())
            tile.setProgress(tile.getProgress() + 1);
        // Each call at the maximum draws a new yield, so what a full inventory could not take is
        // dropped and a new random stack is tried on the next call.
        if (tile.getProgress() >= tile.getMaxProgress()) {
            ItemStack stack = getYield(config, tile);
            ItemStackHandler inventory = tile.getInventory();
            // Each slot gets the remainder the previous slot handed back, and the loop stops once
            // that remainder passes func_190926_b.
            for (int slot = 0; slot < inventory.getSlots() && !stack.func_190926_b(); slot++)
                stack = inventory.insertItem(slot, stack, false);
            // An empty yield skips the loop and also resets progress, so a generator with nothing
            // configured keeps cycling without producing anything.
            if (stack.func_190926_b())
                tile.setProgress(0);
        }
        tile.func_70296_d();
    }

    private static ItemStack getYield(ContentConfig config, TileEntityResourceGenerator tile) {
        // Offset of the type from the first tier in enum order: TIER_1 gives 0 and the next
        // constant gives 1, while any type declared before TIER_1 gives a negative number and
        // takes the island-level path.
        int tier = tile.getType().ordinal() - EnumResourceGenerator.RESOURCE_GENERATOR_TIER_1.ordinal();
        if (tier >= 0) {
            // A tier past the end of the configured lists yields nothing and does not throw; with
            // two lists, tier index 2 gets the empty list.
            List<ItemStack> items = tier < config.getTiers().size() ? config.getTiers().get(tier) : Collections.<ItemStack>emptyList();
            return items.isEmpty() ? ItemStack.field_190927_a : RandomHelper.random(items).func_77946_l();
        }
        // The island is looked up by the stored core position; when no loaded island is found,
        // level 0 is used.
        SimpleIsland island = IslandCommandBase.getIslandManager().getLoadedIsland(tile.getIslandCorePos());
        ContentConfig.IslandLevel level = config.getLevel(island == null ? 0 : island.getLevel());
        // A missing level, or one whose block list is empty, yields ItemStack.field_190927_a.
        return level == null || level.getBlocks().getBlocks().isEmpty() ? ItemStack.field_190927_a
                : level.getBlocks().getRandomBlock().getItemStack().func_77946_l();
    }
}
