// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.NonNullList;
import net.minecraft.world.WorldServer;

/** Server player; as a container listener it records what it is sent instead of sending packets. */
public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c = new PlayerInteractionManager(this);
    /** Stand-in only: last window property values sent (id -> value). */
    public final Map<Integer, Integer> windowProperties = new HashMap<>();

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
    }

    /** Also sends the open container's changes and closes it when the player can no longer use it. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null) {
            field_71070_bA.func_75142_b();
            if (!field_71070_bA.func_75145_c(this)) func_71053_j();
        }
    }

    @Override
    public MinecraftServer func_184102_h() {
        return field_71133_b;
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return permLevel <= 0 || field_71133_b != null && field_71133_b.func_184103_al().func_152596_g(func_146103_bH());
    }

    @Override
    public void func_71110_a(Container container, NonNullList<ItemStack> items) {
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        windowProperties.put(id, value);
    }
}
