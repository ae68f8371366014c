// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/** Runs "name args..." lines; failures are reported to the sender as red translated messages. */
public class CommandHandler implements ICommandManager {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new HashMap<>();

    public CommandHandler(MinecraftServer server) {
        this.server = server;
    }

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commands.putIfAbsent(alias, command);
        return command;
    }

    @Override
    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    /** Returns 1 when the command ran without error, else 0. */
    @Override
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String line = rawCommand.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] parts = line.split(" ");
        // The game expands entity selectors such as @a and runs the command once per match,
        // returning that count; here a line runs at most once, with no selectors and no Forge
        // command event.
        ICommand command = commands.get(parts[0]);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        if (command == null) {
            fail(sender, new TextComponentTranslation("commands.generic.notFound"));
            return 0;
        }
        if (!command.func_184882_a(server, sender)) {
            fail(sender, new TextComponentTranslation("commands.generic.permission"));
            return 0;
        }
        try {
            command.func_184881_a(server, sender, args);
            return 1;
        } catch (WrongUsageException e) {
            fail(sender, new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.func_74844_a())));
        } catch (CommandException e) {
            fail(sender, new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        } catch (Throwable t) {
            LogManager.getLogger().error("Couldn't process command: " + rawCommand, t);
            fail(sender, new TextComponentTranslation("commands.generic.exception"));
        }
        return 0;
    }

    private static void fail(ICommandSender sender, TextComponentTranslation message) {
        message.func_150256_b().func_150238_a(TextFormatting.RED);
        sender.func_145747_a(message);
    }
}
