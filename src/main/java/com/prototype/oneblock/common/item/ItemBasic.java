/*
 * Generic item in the oneblock namespace whose tooltip shows a fixed number of optional localized
 * description lines. The constructor derives the translation key from the namespaced registry name
 * and puts the item in one creative tab; the two-argument form stacks to one. At tooltip time the
 * keys '.desc0' up to '.desc(n-1)' on the item's translation key are probed and only those with a
 * translation are shown, so gaps in the numbering are skipped rather than shown as raw keys.
 */
package com.prototype.oneblock.common.item;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBasic extends Item {
    /**
     * Number of '.descN' keys probed, counted from 0; zero or less adds no description lines.
     */
    private final int descriptionLength;

    public ItemBasic(String itemName, int descriptionLength) {
        this(itemName, descriptionLength, 1);
    }

    public ItemBasic(String itemName, int descriptionLength, int maxStackSize) {
        this.descriptionLength = descriptionLength;
        setRegistryName(new ResourceLocation("oneblock", itemName));
        // The full 'oneblock:<name>' string becomes the translation base, so language entries must
        // use the namespaced form.
        func_77655_b(Objects.requireNonNull(getRegistryName()).toString());

        func_77625_d(maxStackSize);
        func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        for (int i = 0; i < descriptionLength; i++) {
            String key = this.func_77658_a() + ".desc" + i;
            if(I18n.func_188566_a(key))
                tooltip.add(I18n.func_135052_a(key));
        }

        // Description lines go before whatever the superclass adds.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
