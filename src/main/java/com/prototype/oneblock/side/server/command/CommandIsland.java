/*
 * Runs the island command for players. It accepts exactly one word, create or home, and only from
 * a player. It then gets the player's member record and either makes a new island in the One Block
 * dimension or finds the member's existing one. Both paths end in IslandCommandBase.sendToIsland,
 * and a player who already has an island, or has none, gets a translated message instead.
 */
package com.prototype.oneblock.side.server.command;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * "is create" makes the player's island and sends the player there; "is home" sends a player with
 * an island back to it.
 */
public final class CommandIsland extends IslandCommandBase {

    @Override
    public String func_71517_b() {
        return "is";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.oneblock.is.usage";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // No argument, extra arguments or any other word all throw the usage key returned just
        // above.
        if (args.length != 1 || !("create".equals(args[0]) || "home".equals(args[0])))
            throw new WrongUsageException(func_71518_a(sender));
        if (!(sender instanceof EntityPlayerMP))
            throw new CommandException("commands.oneblock.is.player_only");

        EntityPlayerMP player = (EntityPlayerMP) sender;
        // getMember makes an empty member on first request, so this is never null.
        IslandMember member = getMemberManager().getMember(player);
        if ("create".equals(args[0])) {
            if (member.hasIsland()) {
                player.func_145747_a(new TextComponentTranslation("commands.oneblock.is.has_island"));
                return;
            }
            // createIsland takes the first free grid cell in the world for the proxy's dimension
            // id and adds the member, which sets the member's island position.
            SimpleIsland island = getIslandManager().createIsland(server.func_71218_a(OneBlockMod.proxy.getDimensionTypeId()), member);
            sendToIsland(player, island);
            return;
        }

        // The stored core position is mapped back to its grid cell; null covers both a member
        // without an island and a position the manager holds no island for.
        SimpleIsland island = member.hasIsland() ? getIslandManager().getLoadedIsland(member.getIslandPosition()) : null;
        if (island == null) {
            player.func_145747_a(new TextComponentTranslation("commands.oneblock.is.no_island"));
            return;
        }
        sendToIsland(player, island);
    }
}
