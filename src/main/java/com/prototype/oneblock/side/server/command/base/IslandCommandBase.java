/*
 * Shared base for the island commands. The static getters cast the mod proxy to ServerProxy to
 * reach the member and island managers. sendToIsland moves a player to an island's core, changing
 * dimension first when needed.
 */
package com.prototype.oneblock.side.server.command.base;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.side.server.common.IslandManager;
import com.prototype.oneblock.side.server.common.MemberManager;
import com.prototype.oneblock.side.server.common.SimpleIsland;
import com.prototype.oneblock.side.server.proxy.ServerProxy;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/**
 * Base of the island commands, open to every player. Also the static way to the server's member
 * and island managers.
 */
public abstract class IslandCommandBase extends CommandBase {

    public static MemberManager getMemberManager() {
        return ((ServerProxy) OneBlockMod.proxy).getMemberManager();
    }

    public static IslandManager getIslandManager() {
        return ((ServerProxy) OneBlockMod.proxy).getIslandManager();
    }

    /**
     * Puts the player on top of the island core, in the One Block dimension.
     */
    public static void sendToIsland(EntityPlayerMP player, SimpleIsland island) {
        BlockPos pos = island.getPosition();
        // Half a block is added on x and z to centre the player on the block; a core at (1000, 64,
        // 0) gives (1000.5, 65, 0.5).
        double x = pos.func_177958_n() + 0.5;
        double y = pos.func_177956_o() + 1;
        double z = pos.func_177952_p() + 0.5;
        int dimension = OneBlockMod.proxy.getDimensionTypeId();
        // Only a player in another dimension is moved across, and the lambda places the entity at
        // the same x, y, z during that move.
        if (player.field_71093_bK != dimension) {
            player.changeDimension(dimension, (world, entity, yaw) ->
                    entity.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A));
        }
        // Runs in both cases with the same coordinates, so a player already in the dimension is
        // moved by this call alone.
        player.func_70634_a(x, y, z);
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return true;
    }
}
