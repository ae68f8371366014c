package com.prototype.oneblock.common.container;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Shows the drill's level-up requirement. Nothing can be put in or taken out, and the client GUI
 * draws it itself over the level-up slot, so it is never enabled there.
 */
public class SlotDrillLevelUpDisplay extends SlotItemHandler {

    public SlotDrillLevelUpDisplay(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return false;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_111238_b() {
        return false;
    }
}
