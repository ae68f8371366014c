/*
 * Defines an XP catalyst item with one meta per entry in the array returned by the proxy's
 * getXpCatalyst. Creative listing adds one stack per entry. Right-clicking is handed entirely to a
 * proxy on OneBlockMod. The tooltip reads the same proxy arrays by meta, so those arrays decide
 * how many variants exist and what each one shows.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.OneBlockMod;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemXpCatalyst extends Item {

    public ItemXpCatalyst(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    public boolean func_77614_k() {
        return true;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Appends the stack's func_77952_i value to the base key, so a value of 2 gives <base>.2
        // and each variant can have its own name.
        return this.func_77658_a() + "." + stack.func_77952_i();
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) return;

        // The proxy array is read again on each pass, and its length sets how many metas are
        // listed.
        for (int tier = 0; tier < OneBlockMod.proxy.getXpCatalyst().length; ++tier) {
            items.add(new ItemStack(this, 1, tier));
        }
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player,
                                                EnumHand hand) {
        return OneBlockMod.itemXpCatalystProxy.onItemRightClick(world, player, hand);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        final int type = itemStack.func_77952_i();
        // A meta past the end of the catalyst array gets no tooltip lines at all, including the
        // superclass's, because this returns before super is called.
        if (type >= OneBlockMod.proxy.getXpCatalyst().length) return;
        tooltip.add(I18n.func_135052_a("oneblock.catalyst.tooltip.1", OneBlockMod.proxy.getXpCatalyst()[type]));

        // The percent array may be shorter than the catalyst array. Metas past its end skip only
        // the percent line.
        if (type < OneBlockMod.proxy.getXpCatalystPercent().length)
            tooltip.add(
                    I18n.func_135052_a("oneblock.catalyst.tooltip.percent", OneBlockMod.proxy.getXpCatalystPercent()[type]));
        tooltip.add(I18n.func_135052_a("oneblock.catalyst.tooltip.2"));
        super.func_77624_a(itemStack, world, tooltip, flag);
    }
}
