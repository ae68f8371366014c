/*
 * Server-side proxy that holds the island and member managers for the running server and wires
 * them into Forge events. preInit registers the dimension, the event handlers and the content and
 * roll-table configs, and loadSidedConfig sets the automation window and the booster values.
 * onServerStarting reads both managers from oneblock.dat in the save folder, and onServerStopping
 * writes them back and empties all state. In between, tiles register in two notify maps: a login
 * by a tile's owner hands it a deadline, and the end-of-tick handler tells each tile whose
 * deadline has passed and drops it from the time map.
 */
package com.prototype.oneblock.side.server.proxy;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.container.ContainerCursedCrafter;
import com.prototype.oneblock.common.container.ContainerCursedUpgradeAssembler;
import com.prototype.oneblock.common.container.ContainerHinekoraLock;
import com.prototype.oneblock.common.container.ContainerIslandLevelGenerator;
import com.prototype.oneblock.common.container.ContainerOneBooster;
import com.prototype.oneblock.common.container.ContainerOneDrill;
import com.prototype.oneblock.common.container.ContainerResourceGenerator;
import com.prototype.oneblock.common.dimension.DimensionRegistry;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.common.proxy.INotifyInterface;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.side.server.command.CommandIsland;
import com.prototype.oneblock.side.server.common.IslandManager;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.common.MemberManager;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.config.ContentConfig;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeConfig;
import com.prototype.oneblock.side.server.onedrill.tempchip.TempChipConfig;
import com.prototype.oneblock.side.server.registry.ModifierRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Server proxy: holds the member and island managers, gives the One Block dimension to
 * DimensionManager, registers the "is" command, builds the containers, runs the generators'
 * automation window (opened when the owner joins, closed when its deadline passes) and applies the
 * double loot and experience boosters to the one block. The managers are saved with the world.
 */
@SideOnly(Side.SERVER)
public final class ServerProxy extends Proxy {
    /**
     * Both managers live as long as the proxy. They are cleared on stop, so a later server start
     * reads them fresh from disk.
     */
    private final MemberManager memberManager = new MemberManager();
    private final IslandManager islandManager = new IslandManager();
    /**
     * Tiles waiting for their owner to join, and tiles waiting for their deadline (wall-clock ms).
     */
    private final Map<INotifyInterface, UUID> joinNotify = new LinkedHashMap<>();
    /**
     * Insertion-ordered maps keyed by tile. Putting a tile again replaces its owner or deadline
     * and keeps its place.
     */
    private final Map<INotifyInterface, Long> timeNotify = new LinkedHashMap<>();
    /**
     * In milliseconds; it stays at 60 minutes until loadSidedConfig replaces it.
     */
    private long automationWindow = 60 * 60 * 1000L;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        // Checked first because DimensionManager throws when an id that is already taken is
        // registered again.
        if (!DimensionManager.isDimensionRegistered(getDimensionTypeId()))
            DimensionManager.registerDimension(getDimensionTypeId(), DimensionRegistry.ONE_BLOCK_DIM_TYPE);
        MinecraftForge.EVENT_BUS.register(this);
        // ContentConfig reads from the oneblock folder inside Forge's config directory.
        ContentConfig.load(new File(event.getModConfigurationDirectory(), "oneblock"));
        // The boxes' roll tables, shipped with the mod.
        CursedUpgradeConfig.load();
        TempChipConfig.load();
    }

    @Override
    public void loadSidedConfig(Configuration config) {
        // Minutes are multiplied by 60,000, so the default 60 gives 3,600,000 ms. The allowed
        // range is 1 minute to 365 days.
        automationWindow = config.getInt("generator-automation-minutes", Configuration.CATEGORY_GENERAL, 60, 1, 1440 * 365,
                "Minutes a resource generator accepts automation after its owner joins") * 60 * 1000L;
        // Booster duration is passed in ticks, minutes times 1200 (60 s at 20 ticks), so the
        // default 30 gives 36,000 ticks.
        ModifierRegistry.setDuration(config.getInt("booster-duration-minutes", Configuration.CATEGORY_GENERAL, 30, 1, 1440 * 365,
                "Minutes an island booster lasts") * 60 * 20L);
        // Chance boosters are clamped by the config to 0..100 percent points.
        ModifierRegistry.setAmount(EnumBoosterType.CHEST_CHANCE, config.getInt("booster-chest-chance", Configuration.CATEGORY_GENERAL, 10, 0, 100,
                "Percent points a chest chance booster adds to the island's chest chance"));
        ModifierRegistry.setAmount(EnumBoosterType.ENTITY_CHANCE, config.getInt("booster-entity-chance", Configuration.CATEGORY_GENERAL, 10, 0, 100,
                "Percent points an entity chance booster adds to the island's entity chance"));
        ModifierRegistry.setAmount(EnumBoosterType.EXPERIENCE_BONUS, config.getInt("booster-experience", Configuration.CATEGORY_GENERAL, 5, 0, 10000,
                "Experience an experience bonus booster adds for breaking the island's one block"));
    }

    /**
     * Registers the "is" command and reads the members and islands saved in the world's folder.
     */
    @Override
    public void onServerStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandIsland());
        File file = dataFile();
        try {
            NBTTagCompound tag = CompressedStreamTools.func_74797_a(file);
            // When no tag comes back, both managers stay empty.
            if (tag != null) {
                // 10 is the NBT type id of compound tags. Members are read before islands because
                // islandManager.readNBT takes the filled member manager.
                memberManager.readNBT(tag.func_150295_c("members", 10));
                islandManager.readNBT(tag.func_150295_c("islands", 10), memberManager);
            }
        } catch (IOException e) {
            // A read error is logged and not rethrown, so the server still starts.
            OneBlockMod.LOGGER.error("Failed to read " + file, e);
        }
    }

    /**
     * Writes the members and islands into the world's folder, then forgets them.
     */
    @Override
    public void onServerStopping(FMLServerStoppingEvent event) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("members", memberManager.toNBT());
        tag.func_74782_a("islands", islandManager.toNBT());
        File file = dataFile();
        try {
            // A write error is only logged, and the clearing below still runs.
            CompressedStreamTools.func_74795_b(tag, file);
        } catch (IOException e) {
            OneBlockMod.LOGGER.error("Failed to write " + file, e);
        }
        // Clearing lets the same proxy serve another server start without leftover islands or
        // notify entries.
        islandManager.clear();
        memberManager.clear();
        joinNotify.clear();
        timeNotify.clear();
    }

    private static File dataFile() {
        // The path follows the current save root, so each world has its own data file.
        return new File(DimensionManager.getCurrentSaveRootDirectory(), "oneblock.dat");
    }

    public MemberManager getMemberManager() {
        return memberManager;
    }

    public IslandManager getIslandManager() {
        return islandManager;
    }

    public long getAutomationWindow() {
        return automationWindow;
    }

    /**
     * Same ids and checks as ClientProxy.getClientGuiElement, with the container of each screen.
     */
    @Override
    @Nullable
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
        // Returning null for a missing or invalid tile means no container, so no screen opens.
        if (tileEntity == null || tileEntity.func_145837_r())
            return null;

        if (ID == RESOURCE_GENERATOR_GUI_ID && tileEntity instanceof TileEntityResourceGenerator)
            return new ContainerResourceGenerator(player, (TileEntityResourceGenerator) tileEntity);

        if (ID == ISLAND_LEVEL_GENERATOR_GUI_ID && tileEntity instanceof TileEntityIslandLevelGenerator)
            return new ContainerIslandLevelGenerator(player, (TileEntityIslandLevelGenerator) tileEntity);

        // Both plain drill ids build a container with 72, and the two more-slots ids below use
        // 108.
        if ((ID == ONE_DRILL_GUI_ID || ID == ONE_DRILL_GUI_ID_NO_OFFWORLD) && tileEntity instanceof TileOneDrill)
            return new ContainerOneDrill(player, (TileOneDrill) tileEntity, 72);

        if ((ID == ONE_DRILL_GUI_ID_MORE_SLOTS || ID == ONE_DRILL_GUI_ID_NO_OFFWORLD_MORE_SLOTS) && tileEntity instanceof TileOneDrill)
            return new ContainerOneDrill(player, (TileOneDrill) tileEntity, 108);

        if (ID == CURSED_UPGRADE_ASSEMBLER && tileEntity instanceof TileCursedUpgradeAssembler)
            return new ContainerCursedUpgradeAssembler(player, (TileCursedUpgradeAssembler) tileEntity);

        if (ID == ONE_BOOSTER && tileEntity instanceof TileOneBooster)
            return new ContainerOneBooster(player, (TileOneBooster) tileEntity);

        if (ID == CURSED_CRAFTER && tileEntity instanceof TileCursedCrafter)
            return new ContainerCursedCrafter(player, (TileCursedCrafter) tileEntity);

        if (ID == HINEKORA_LOCK && tileEntity instanceof TileHinekoraLock)
            return new ContainerHinekoraLock(player, (TileHinekoraLock) tileEntity);

        return null;
    }

    /**
     * The experience bonus booster's amount while it runs on the player's island.
     */
    @Override
    public int experienceBonus(EntityPlayer player) {
        IslandMember member = memberManager.getMember(player);
        // A player without a loaded island gets 0.
        SimpleIsland island = member.hasIsland() ? islandManager.getLoadedIsland(member.getIslandPosition()) : null;
        return island == null ? 0 : island.getBoost(EnumBoosterType.EXPERIENCE_BONUS);
    }

    /**
     * Breaking an island's one block gives the breaker's experience bonus.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only breaks of a one block earn the bonus, and it is taken from the breaker's island,
        // which need not be the island the block belongs to.
        if (islandManager.getOneBlockIsland(event.getWorld(), event.getPos()) != null)
            event.setExpToDrop(event.getExpToDrop() + experienceBonus(event.getPlayer()));
    }

    /**
     * The one block's drops come twice while its island's double loot booster runs.
     */
    @SubscribeEvent
    public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
        SimpleIsland island = islandManager.getOneBlockIsland(event.getWorld(), event.getPos());
        if (island != null && island.isModifierActive(EnumBoosterType.DOUBLE_LOOT)) {
            // Iterates over a copy so that adding to the drops list does not disturb the loop.
            // Each stack is copied, so drops of one dirt and one seed become two of each.
            for (ItemStack drop : new ArrayList<>(event.getDrops()))
                event.getDrops().add(drop.func_77946_l());
        }
    }

    @Override
    public void notifyOnPlayerJoin(UUID ownerUUID, INotifyInterface tile) {
        // A tile without an owner waits until it gets one.
        if (ownerUUID != null)
            joinNotify.put(tile, ownerUUID);
    }

    @Override
    public void notifyOnTimePass(long timeStamp, INotifyInterface tile) {
        // Replaces any earlier deadline for the same tile.
        timeNotify.put(tile, timeStamp);
    }

    @Override
    public void removeFromNotifyList(INotifyInterface tile) {
        joinNotify.remove(tile);
        // Drops the tile from both maps, while removeFromTimeNotifyList below leaves its owner
        // entry in place.
        timeNotify.remove(tile);
    }

    @Override
    public void removeFromTimeNotifyList(INotifyInterface tile) {
        timeNotify.remove(tile);
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        UUID uuid = event.player.func_110124_au();
        // One deadline serves all of this owner's tiles: the login time plus the window, e.g. now
        // + 3,600,000 ms for 60 minutes.
        long deadline = System.currentTimeMillis() + automationWindow;
        // Copied first: the tiles register again while being told.
        for (Map.Entry<INotifyInterface, UUID> entry : new ArrayList<>(joinNotify.entrySet())) {
            if (uuid.equals(entry.getValue()))
                entry.getKey().notifyOnPlayerJoin(deadline);
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The work runs once per tick, in the END phase; the START phase returns at once.
        if (event.phase != TickEvent.Phase.END)
            return;
        islandManager.tick();

        long now = System.currentTimeMillis();
        // Passed tiles are collected first and removed afterwards, since removing while iterating
        // the entry set would break the loop. Each tile is removed before it is told, so it can
        // register a fresh deadline during notifyOnTimePass.
        List<INotifyInterface> passed = new ArrayList<>();
        for (Map.Entry<INotifyInterface, Long> entry : timeNotify.entrySet()) {
            // A deadline equal to the current time already counts as passed.
            if (entry.getValue() <= now)
                passed.add(entry.getKey());
        }
        for (INotifyInterface tile : passed) {
            timeNotify.remove(tile);
            tile.notifyOnTimePass();
        }
    }
}
