// Stand-in for the Borealis pick-block event: only what the oneblock mod uses.
package su.borealis.pickblock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PickBlockEvent extends Event {
    private final EntityPlayer player;
    private final ItemStack stack;
    private final int slot;

    public PickBlockEvent(EntityPlayer player, ItemStack stack, int slot) {
        this.player = player;
        this.stack = stack;
        this.slot = slot;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    public ItemStack getStack() {
        return stack;
    }

    public int getSlot() {
        return slot;
    }
}
