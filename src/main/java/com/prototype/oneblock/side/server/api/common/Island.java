package com.prototype.oneblock.side.server.api.common;

import com.prototype.oneblock.side.server.common.IslandMember;

import java.util.function.BiConsumer;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * An island as the level events see it.
 */
public interface Island {
    /**
     * Calls the consumer for each member that is online, with the member's player.
     */
    void everyOnlineMembers(BiConsumer<IslandMember, EntityPlayerMP> consumer);
}
