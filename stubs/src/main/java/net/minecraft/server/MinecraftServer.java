// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** An in-process server: worlds per dimension, players, commands; scheduled tasks run at once. */
public class MinecraftServer implements ICommandSender {
    private final PlayerList playerList = new PlayerList(this);
    private final CommandHandler commandManager = new CommandHandler(this);
    private final WorldInfo worldInfo = new WorldInfo();
    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    /** Stand-in only: messages sent to the server console. */
    public final List<ITextComponent> messages = new ArrayList<>();
    /** Stand-in only: the world's folder, made at start as a real server makes it when it loads the world. */
    public final File dataDir;

    public MinecraftServer(File dataDir) {
        this.dataDir = dataDir;
        dataDir.mkdirs();
    }

    /** The world of that dimension, made on first use; null for a dimension DimensionManager does not know. */
    @Nullable
    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null && DimensionManager.isDimensionRegistered(dimension)) {
            world = new WorldServer(this, worldInfo, dimension);
            worlds.put(dimension, world);
        }
        return world;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    /** Stand-in only: one tick of every loaded world. */
    public void tick() {
        FMLCommonHandler.instance().onPreServerTick();
        for (WorldServer world : new ArrayList<>(worlds.values())) world.tick();
        FMLCommonHandler.instance().onPostServerTick();
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        messages.add(component);
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }
}
