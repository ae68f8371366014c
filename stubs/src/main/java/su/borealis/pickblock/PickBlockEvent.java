// Stand-in for the Borealis pick-block event: only what the oneblock mod uses.
package su.borealis.pickblock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PickBlockEvent extends Event {
    public PickBlockEvent(EntityPlayer player, ItemStack stack, int slot) {
    }
}
