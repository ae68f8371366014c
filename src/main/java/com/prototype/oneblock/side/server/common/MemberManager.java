/*
 * Keeps exactly one IslandMember per player UUID, creating an empty one on first lookup, and saves
 * or restores them as an NBT list.
 */
package com.prototype.oneblock.side.server.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagList;

/**
 * Island members by player UUID, made on first request. Saved with the world by ServerProxy.
 */
public final class MemberManager {
    private final Map<UUID, IslandMember> members = new HashMap<>();

    public IslandMember getMember(EntityPlayer player) {
        return getMember(player.func_110124_au());
    }

    public IslandMember getMember(UUID uuid) {
        return members.computeIfAbsent(uuid, IslandMember::new);
    }

    public NBTTagList toNBT() {
        NBTTagList list = new NBTTagList();
        for (IslandMember member : members.values())
            list.func_74742_a(member.toNBT());
        return list;
    }

    public void readNBT(NBTTagList list) {
        for (int i = 0; i < list.func_74745_c(); i++) {
            IslandMember member = IslandMember.fromNBT(list.func_150305_b(i));
            // Replaces any member already made for this UUID. An island that looked up that member
            // before this read keeps the old object, so members should be read before islands.
            members.put(member.getUuid(), member);
        }
    }

    public void clear() {
        members.clear();
    }
}
