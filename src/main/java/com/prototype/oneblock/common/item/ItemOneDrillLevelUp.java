/*
 * Defines a drill level-up item with TIER_COUNT metas. Each meta below the table length reads its
 * levels per use and its level cap from two parallel tables. The final meta adds one level per use
 * and has no tier cap. Using it on a TileOneDrill goes through these steps in order: the server
 * check, the item cooldown, the previous tier's level requirement, and the cap check. It then
 * raises the level, clamped to the lower of the tier cap and the configured maximum, and consumes
 * one item. Tooltips and models are chosen by the same meta index.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.onedrill.OneDrillConfig;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import su.borealis.RemoveOnOptimise;

public class ItemOneDrillLevelUp extends Item {

    /**
     * Indexed by meta: the levels gained per use for each table tier. Entry i pairs with
     * MAX_TIER_LEVEL[i].
     */
    private static final int[] LVL_PER_USE = new int[] {5,1,1,1};
    /**
     * The level cap of each tier. The cap of tier i-1 is also the minimum drill level needed
     * before tier i can be used.
     */
    private static final int[] MAX_TIER_LEVEL = new int[] {50,100,200,300};
    /**
     * Metas 0 to TIER_COUNT - 1: one per table entry plus the extra tier.
     */
    public static final int TIER_COUNT = LVL_PER_USE.length + 1;

    static {
        // Stops class loading if the two tables differ in length, because the use and tooltip code
        // index both with the same meta.
        if(LVL_PER_USE.length != MAX_TIER_LEVEL.length) {
            throw new IllegalStateException("LVL_PER_USE and MAX_TIER_LEVEL must be the same length");
        }
    }

    public ItemOneDrillLevelUp() {
        setRegistryName("one_drill_levelup");
        func_77655_b("one_drill_levelup");
        func_77627_a(true);
    }

    @Override
    public void func_150895_a(final CreativeTabs tab, final NonNullList<ItemStack> items) {
        if(!func_194125_a(tab)) {return;}

        for (int tier = 0;tier < TIER_COUNT;tier++) {
            items.add(new ItemStack(this, 1, tier));
        }
    }

    @RemoveOnOptimise
    public EnumActionResult func_180614_a(final EntityPlayer player, final World world, final BlockPos pos, final EnumHand hand, final EnumFacing face, final float xOff, final float yOff, final float zOff) {
        // Only a server-side player gets past this point, so the client's call reports FAIL and
        // the level change is applied on the server.
        if (!(player instanceof EntityPlayerMP)) {
            return EnumActionResult.FAIL;
        }

        if(player.func_184811_cZ().func_185141_a(this)) {
            return EnumActionResult.FAIL;}

        // The cooldown is restarted before the tile check, so a click on any block, drill or not,
        // starts it.
        player.func_184811_cZ().func_185145_a(this, 5);

        final TileEntity te = world.func_175625_s(pos);
        if(!(te instanceof TileOneDrill)) {
            return EnumActionResult.FAIL;
        }

        final TileOneDrill tile = (TileOneDrill)te;

        // The held stack's meta is the tier index into both tables.
        int tier = player.func_184586_b(hand).func_77960_j();

        // the tier past the table adds one level per use with no tier cap
        final boolean last = tier == LVL_PER_USE.length;

        // The effective cap is the smaller of the configured maximum and the tier cap. With a
        // config maximum of 150, tier 2 caps at 150 and tier 1 at 100.
        int maxLevelForTier = last ? Integer.MAX_VALUE : ItemOneDrillLevelUp.MAX_TIER_LEVEL[tier];
        int maxLevel = Math.min(OneDrillConfig.config.getMaxLevel(), maxLevelForTier);

        // Tier 0 and the final tier have no prerequisite. For example, tier 2 needs the drill at
        // level 100 or more, and that number is sent in the message.
        if(!last && tier > 0 && tile.getLevel() < MAX_TIER_LEVEL[tier-1]) {
            player.func_145747_a(new TextComponentTranslation("chat.oneblock.level_too_low",MAX_TIER_LEVEL[tier-1]));
            return EnumActionResult.FAIL;
        }

        // At the cap, the message says which limit was reached: the tier's own cap, or otherwise
        // the lower configured maximum.
        if (tile.getLevel() >= maxLevel) {
            if (tile.getLevel() >= maxLevelForTier) {
                player.func_145747_a(new TextComponentTranslation("chat.borealisexpansion.level_up_max_for_tier"));
            } else {
                player.func_145747_a(new TextComponentTranslation("chat.borealisexpansion.level_up_max_level"));
            }
            return EnumActionResult.FAIL;
        }

        // The gain is clamped to maxLevel, so a tier 0 use at level 48 ends at 50, not 53. One
        // item is taken and the new level reported only after the level is set.
        tile.setLevel(Math.min(tile.getLevel() + (last ? 1 : LVL_PER_USE[tier]),maxLevel));
        player.func_184586_b(hand).func_190918_g(1);
        player.func_145747_a(new TextComponentTranslation("item.oneblock:drill_level_up.used", tile.getLevel()));
        return EnumActionResult.SUCCESS;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, final World world, final List<String> tooltip, final ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);

        // The final meta equals the table length and has no table entry, so it gets a fixed line
        // instead of the per-use and cap numbers.
        if(stack.func_77960_j() == MAX_TIER_LEVEL.length) {
            tooltip.add(I18n.func_135052_a("item.one_drill_levelup.tooltip.single"));
        } else {
            tooltip.add(I18n.func_135052_a("item.one_drill_levelup.tooltip.1", LVL_PER_USE[stack.func_77960_j()],MAX_TIER_LEVEL[stack.func_77960_j()]));
        }
        tooltip.add(I18n.func_135052_a("item.one_drill_levelup.tooltip.2"));
    }

    public void registryAdditionalModels() {
        String registryName = Objects.requireNonNull(this.getRegistryName()).func_110623_a();
        // Registers one model per meta, from 0 through the table length inclusive, so the final
        // tier gets a model too. Paths are one-based: meta 0 maps to oneblock:<name>/t1.
        for (int i = 0; i <= MAX_TIER_LEVEL.length; ++i) {
            String modelKey = registryName + "/t" + (i+1);
            ModelLoader.setCustomModelResourceLocation(this, i, new ModelResourceLocation("oneblock:" + modelKey, "inventory"));
        }
    }
}
