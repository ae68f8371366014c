package com.prototype.oneblock.common.item;

import com.prototype.oneblock.OneBlockMod;
import com.prototype.oneblock.side.server.onedrill.tempchip.TempChipConfig;
import com.prototype.oneblock.side.server.onedrill.tempchip.TempChipGenerator;

import java.security.SecureRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import su.borealis.RemoveOnOptimise;

/**
 * A box that rolls and spawns one temporary chip when used, like a lootbox. Rolls use the roll table from
 * {@link TempChipConfig}.
 *
 * @see TempChipGenerator
 */
public class ItemTempChipBox extends ItemBasic
{
    /** Only created on the server; {@code null} on the client. */
    private static final SecureRandom RANDOM = FMLCommonHandler.instance().getSide().isServer()
            ? new SecureRandom()
            : null;

    public ItemTempChipBox()
    {
        super("temp_chip_box", 1, 64);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);

        // On the client only particles are shown; the roll happens in spawnChip.
        if (world.field_72995_K)
        {
            // 60 particles, offset by -1 to +1 on the first and third coordinates and by 0.8 to
            // 1.8 on the second.
            for (int i = 0; i < 60; i++)
            {
                player.field_70170_p.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY,
                        player.field_70165_t - 1 + Math.random() * 2,
                        player.field_70163_u + 0.8 + Math.random(),
                        player.field_70161_v - 1 + Math.random() * 2,
                        0, .2, 0);
            }
        }
        else
        {
            // On a failed roll, PASS is returned and the box is not shrunk.
            if (!spawnChip(player))
            {
                return new ActionResult<>(EnumActionResult.PASS, stack);
            }
        }

        // Reached on the client unconditionally and on the server only after a successful roll.
        stack.func_190918_g(1);

        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /**
     * @param player player opening the box
     * @return whether rolling succeeded: {@code false} if the roll table is not loaded
     */
    @SideOnly(Side.SERVER)
    @RemoveOnOptimise
    private boolean spawnChip(EntityPlayer player)
    {
        // Returning false keeps the box in the stack, so it can be opened again once the table
        // loads.
        if (TempChipConfig.config == null)
        {
            // the server prints a warning instead of crashing
            OneBlockMod.logger.warn("[TempChip] {} opened a temp chip box, but the roll table is not loaded",
                    player.func_70005_c_());
            return false;
        }

        // RANDOM is only created on the server, which matches the server-only side of this method.
        ItemStack chip = TempChipGenerator.roll(TempChipConfig.config, RANDOM);
        // When the first call returns false, the chip goes through the second call instead.
        if (!player.field_71071_by.func_70441_a(chip))
        {
            player.func_71019_a(chip, false);
        }

        // The last argument varies between 1 and 1.3 on each opening.
        player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187604_bf, player.func_184176_by(), 1, (float) (1 + Math.random() * .3F));
        return true;
    }
}
