/*
 * Defines one booster item per EnumBoosterType, and each item records itself in the shared byType
 * map when it is constructed, so a type can be looked up to its item. Right-clicking passes the
 * world, player, hand and this item's type to the proxy held on OneBlockMod, which produces the
 * result. The tooltip key is built from the type's lowercased name.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.common.enums.EnumBoosterType;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemIslandBooster extends Item {

    private final EnumBoosterType type;
    /**
     * Filled only from the constructor. Constructing a second item for the same type replaces the
     * earlier entry.
     */
    public static final HashMap<EnumBoosterType, ItemIslandBooster> byType = new HashMap<>();

    public ItemIslandBooster(EnumBoosterType type, String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78026_f);

        this.type = type;
        ItemIslandBooster.byType.put(type, this);
    }

    public EnumBoosterType getType() {
        return type;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player,
                                                EnumHand hand) {
        return OneBlockMod.itemIslandBoosterProxy.onItemRightClick(world, player, hand,getType());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // Locale.ROOT keeps the lowercasing independent of the system locale (the well-known
        // dotless-i case), so the key modifier.<type>.tooltip is the same everywhere.
        tooltip.add(I18n.func_135052_a("modifier." + type.name().toLowerCase(Locale.ROOT) + ".tooltip"));

        super.func_77624_a(itemStack, world, tooltip, flag);
    }
}
