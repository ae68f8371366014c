// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/** How a server player breaks a block, in the game's order. */
public class PlayerInteractionManager {
    public final EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(EntityPlayerMP player) {
        this.field_73090_b = player;
    }

    /**
     * The break event (with the block's experience), then the block is removed, harvested (its
     * drops) and drops the event's experience; false when nothing was broken.
     */
    public boolean func_180237_b(BlockPos pos) {
        World world = field_73090_b.field_70170_p;
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a || block.func_176195_g(state, world, pos) < 0) return false;
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, state, field_73090_b);
        event.setExpToDrop(block.getExpDrop(state, world, pos, 0));
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        TileEntity tile = world.func_175625_s(pos);
        if (!block.removedByPlayer(state, world, pos, field_73090_b, true)) return false;
        block.func_180657_a(world, field_73090_b, pos, state, tile, field_73090_b.func_184586_b(EnumHand.MAIN_HAND));
        if (!field_73090_b.func_184812_l_() && event.getExpToDrop() > 0)
            block.dropXpOnBlockBreak(world, pos, event.getExpToDrop());
        return true;
    }
}
