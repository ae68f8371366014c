// Stand-in for Forge 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/** A block event of a world and position. */
public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    /** The drops of a harvested block, before they are spawned: listeners may change the list. */
    public static class HarvestDropsEvent extends BlockEvent {
        private final List<ItemStack> drops;

        public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, List<ItemStack> drops) {
            super(world, pos, state);
            this.drops = drops;
        }

        public List<ItemStack> getDrops() {
            return drops;
        }
    }

    /** A player is about to break a block; the experience it drops may be changed. */
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;
        private int exp;

        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }

        public int getExpToDrop() {
            return exp;
        }

        public void setExpToDrop(int exp) {
            this.exp = exp;
        }
    }
}
