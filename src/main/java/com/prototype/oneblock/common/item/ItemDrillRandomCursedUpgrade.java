/*
 * Consumable item that turns into a randomly rolled cursed drill upgrade when used. On the client,
 * use shows portal particles; on the server it rolls mods with CursedUpgradeGenerator from the
 * shared config and a SecureRandom, gives or drops the resulting cursed upgrade, plays a sound
 * that depends on whether a unique mod was rolled, and broadcasts a chat message whose hover shows
 * the rolled tooltip through ItemCursedUpgrade. The held stack shrinks by one on both sides.
 */
package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.registry.ItemRegistry;
import com.prototype.oneblock.common.sounds.SoundsR;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedMod;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedModContext;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeConfig;
import com.prototype.oneblock.side.server.onedrill.cursed.CursedUpgradeGenerator;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemDrillRandomCursedUpgrade extends Item {
    /**
     * Created only when FML reports the server side; null otherwise.
     */
    @SuppressWarnings("ConstantConditions")
    private static final SecureRandom RANDOM = FMLCommonHandler.instance().getSide().isServer() ? new SecureRandom() : null;

    /**
     * Unlike ItemBasic, the given name is used unchanged for both registry and translation key.
     */
    public ItemDrillRandomCursedUpgrade(String name) {
        setRegistryName(name);
        func_77655_b(name);
        func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack held = playerIn.func_184586_b(handIn);

        // The remote-world branch is visual only; all item creation happens in the other branch.
        if (worldIn.field_72995_K) {
            // Sixty particles in a 2x2 area around the player, 0.8 to 1.8 blocks up, drifting
            // upward at 0.2.
            for (int i = 0; i < 60; i++) {
                playerIn.field_70170_p.func_175688_a(
                        EnumParticleTypes.PORTAL,
                        playerIn.field_70165_t - 1.0D + Math.random() * 2.0D,
                        playerIn.field_70163_u + 0.8D + Math.random(),
                        playerIn.field_70161_v - 1.0D + Math.random() * 2.0D,
                        0, 0.2D, 0);
            }
        } else {
            spawnUpgrade(playerIn);
        }

        // Shrinking on both sides keeps the client's held count in step with the server's.
        held.func_190918_g(1);
        return new ActionResult<>(EnumActionResult.SUCCESS, held);
    }

    @SideOnly(Side.SERVER)
    private void spawnUpgrade(EntityPlayer playerIn) {
        ItemStack upgrade = new ItemStack(ItemRegistry.ITEM_DRILL_UPGRADE_CURSED);

        // The context starts from an empty list of existing mods; it is also read afterwards to
        // choose the sound.
        CursedModContext context = CursedUpgradeGenerator.initContext(
                CursedUpgradeConfig.config, Collections.emptyList(), RANDOM
        );
        List<CursedMod> mods = CursedUpgradeGenerator.generate(
                CursedUpgradeConfig.config, RANDOM, context
        );
        CursedMod.writeTo(upgrade, mods);

        // When the inventory cannot take the upgrade, it is dropped into the world instead.
        if (!playerIn.field_71071_by.func_70441_a(upgrade)) {
            playerIn.func_71019_a(upgrade, false);
        }

        // A null player argument sends the sound to everyone nearby, including the user, at volume
        // 1 and pitch between 1 and 1.3.
        playerIn.field_70170_p.func_184148_a(
                null,
                playerIn.field_70165_t,
                playerIn.field_70163_u,
                playerIn.field_70161_v,
                context.shouldHaveUnique ? SoundsR.t6UpgradeDropUnique : SoundsR.t6UpgradeDrop,
                playerIn.func_184176_by(),
                1,
                (float) (1 + Math.random() * 0.3f)
        );

        TextComponentTranslation droppedUpgrade = new TextComponentTranslation(
                "item.drill_upgrade/cursed.random_drop", playerIn.func_70005_c_()
        );
        // The hover is built from the finished stack, so the message shows exactly the mods that
        // were written.
        ItemCursedUpgrade.applyUpgradeHover(droppedUpgrade, upgrade);
        FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_148544_a(
                droppedUpgrade,
                true
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);

        String unlocalizedName = func_77667_c(stack);
        // Adds '<key>.t1', '.t2' and so on until the first missing translation, so the numbering
        // must have no gaps.
        int i = 1;
        while (I18n.func_188566_a(unlocalizedName + ".t" + i)) {
            tooltip.add(I18n.func_135052_a(unlocalizedName + ".t" + i));
            i++;
        }
    }
}
