/*
 * Base item for drill upgrades, one item per OneDrillUpgradeType with one damage value per tier.
 * Damage value d means tier d + 1, which selects the translation suffix, the tier-specific tooltip
 * keys and the model '<registry>_t<tier>'. Creative listings and model registration both cover
 * damage 0 up to the type's tier count minus one, so the two must stay in step.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.enums.OneDrillUpgradeType;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemDrillUpgrade extends Item {
    private final OneDrillUpgradeType type;
    private final int descriptionLength;

    public ItemDrillUpgrade(OneDrillUpgradeType type, String name) {
        this(type, name, 2);
    }

    public ItemDrillUpgrade(OneDrillUpgradeType type, String name, int descriptionLength) {
        this.descriptionLength = descriptionLength;
        setRegistryName(name);
        func_77655_b(name);

        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78026_f);

        this.type = type;
    }

    public OneDrillUpgradeType getType() {
        return type;
    }

    /**
     * Reports subtypes so stacks of different tiers are kept apart.
     */
    @Override
    public boolean func_77614_k() {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        super.func_150895_a(tab, items);
        if (!func_194125_a(tab)) return;

        // The superclass adds damage 0 (tier 1); starting at 1 avoids a duplicate, so three tiers
        // list damage 0, 1 and 2.
        for (int meta = 1; meta < type.tiers; meta++) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Damage 0 gives the suffix '.t1'.
        int tier = stack.func_77952_i() + 1;

        return super.func_77667_c(stack) + ".t" + tier;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        int tier = stack.func_77952_i() + 1;
        tooltip.add(I18n.func_135052_a("item.drill_upgrade/" + type.name().toLowerCase(Locale.ROOT) + ".t" + tier + ".tooltip.1"));
        tooltip.add(I18n.func_135052_a("item.drill_upgrade/" + type.name().toLowerCase(Locale.ROOT) + ".tooltip.2"));

        for (int i = 3; i <= descriptionLength; i++) {
            String key = "item.drill_upgrade/" + type.name().toLowerCase(Locale.ROOT) + ".t" + tier + ".tooltip." + i;
            if (I18n.func_188566_a(key))
                tooltip.add(I18n.func_135052_a(key));
        }

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @SideOnly(Side.CLIENT)
    public void registerModels() {
        // Every tier gets its own inventory model, e.g. damage 0 maps to '<registry>_t1'.
        for (int meta = 0; meta < type.tiers; meta++) {
            ModelLoader.setCustomModelResourceLocation(this, meta, new ModelResourceLocation(Objects.requireNonNull(getRegistryName()) + "_t" + (meta + 1), "inventory"));
        }
    }
}
