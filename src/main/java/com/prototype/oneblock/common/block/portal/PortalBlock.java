/*
 * Turns a player touching this invisible portal block into an island command. On the server, a map
 * held by this block instance rate-limits each player by the time of their last accepted use. When
 * a touch is allowed, the player's IslandMember from the ServerProxy member manager decides
 * whether the command is "is home" or "is create". The command then runs through the server's
 * command manager as that player.
 */
package com.prototype.oneblock.common.block.portal;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.registry.BlockRegistry;
import com.prototype.oneblock.side.server.common.IslandMember;
import com.prototype.oneblock.side.server.proxy.ServerProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class PortalBlock extends Block {
    /**
     * Minimum gap between two accepted triggers by the same player, in milliseconds (10 seconds).
     */
    private static final long COOLDOWN_MS = 10000;
    /**
     * Last accepted trigger time for each player UUID. An entry is written on every accepted
     * trigger, and nothing in this class removes entries.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public PortalBlock() {
        super(Material.field_151567_E);
        setRegistryName("oneblock", "portal_block");
        func_149663_c("oneblock.portal_block");
        func_149711_c(-1.0F);
        func_149752_b(3600000.0F);
        func_149715_a(0.75F);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Pick-block gives the portal placer item rather than this block.
        return new ItemStack(BlockRegistry.PORTAL_PLACER);
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entityIn) {
        // Only process on server side
        if (world.field_72995_K) return;
        
        // Only process if entity is a player
        if (!(entityIn instanceof EntityPlayerMP)) return;
        
        EntityPlayerMP player = (EntityPlayerMP) entityIn;
        UUID playerUUID = player.func_110124_au();
        long currentTime = System.currentTimeMillis();
        
        // Check cooldown
        Long lastUse = cooldowns.get(playerUUID);
        // Example: a use accepted at 1000 ms and a touch at 9000 ms give a gap of 8000, which is
        // below 10000, so the touch is ignored. At 11000 ms the gap is exactly 10000, which is not
        // below the limit, so the touch goes through.
        if (lastUse != null && (currentTime - lastUse) < COOLDOWN_MS) {
            return;
        }
        
        // Set cooldown
        cooldowns.put(playerUUID, currentTime);
        
        // Get server instance
        MinecraftServer server = world.func_73046_m();
        // The cooldown is stamped before this check, so a touch that stops here still blocks the
        // player for the next 10 seconds.
        if (server == null) return;
        
        // Get player's member data
        ServerProxy proxy = (ServerProxy) OneBlockMod.proxy;
        // Requires OneBlockMod.proxy to be a ServerProxy at this point, since any other proxy type
        // makes the cast throw.
        IslandMember member = proxy.getMemberManager().getMember(player);
        
        String command;
        // A missing member record is handled the same way as a member with no island, so both lead
        // to "is create".
        if (member != null && member.hasIsland()) {
            // Player has an island
            command = "is home";
        } else {
            // Player doesn't have an island
            command = "is create";
        }
        
        // Execute the command
        server.func_71187_D().func_71556_a(player, command);
    }
}
