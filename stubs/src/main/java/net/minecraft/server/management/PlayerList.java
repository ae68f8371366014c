// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Stand-in only: adds the player to the list and its world, then fires PlayerLoggedInEvent. */
    public void playerLoggedIn(EntityPlayerMP player) {
        players.add(player);
        if (player.field_70170_p != null && !player.field_70170_p.field_72996_f.contains(player))
            player.field_70170_p.func_72838_d(player);
        FMLCommonHandler.instance().firePlayerLoggedIn(player);
    }

    @Nullable
    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP p : players)
            if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    /**
     * isSystem is ignored here; the game uses it to type the chat packet it sends.
     */
    public void func_148544_a(ITextComponent component, boolean isSystem) {
        server.func_145747_a(component);
        for (EntityPlayerMP p : players) p.func_145747_a(component);
    }

    /**
     * Always false here, since nothing fills ops; the game reads its operator list.
     */
    public boolean func_152596_g(GameProfile profile) {
        return ops.contains(profile.getId());
    }
}
