package com.prototype.oneblock.side.server.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Island members by player UUID, made on first request. Kept in memory only.
 */
public final class MemberManager {
    private final Map<UUID, IslandMember> members = new HashMap<>();

    public IslandMember getMember(EntityPlayer player) {
        return getMember(player.func_110124_au());
    }

    public IslandMember getMember(UUID uuid) {
        return members.computeIfAbsent(uuid, IslandMember::new);
    }

    public void clear() {
        members.clear();
    }
}
