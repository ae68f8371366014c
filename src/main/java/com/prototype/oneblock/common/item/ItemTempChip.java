package com.prototype.oneblock.common.item;

import com.prototype.oneblock.common.onedrill.tempchip.TempChipData;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A temp chip item, representing one {@link TempChipData}. Its tooltip is derived from the {@link TempChipData}
 * read from the {@link ItemStack}.
 *
 * <p>An {@link ItemStack} without readable data is invalid: its tooltip shows the {@code oneblock.temp_chip.invalid}
 * line.</p>
 * @see TempChipData
 */
public class ItemTempChip extends Item
{
    /**
     * Number of tooltip description lines checked. Description is supplementary information about a
     * chip. The game checks for descriptions in the language file as
     * {@code oneblock.temp_chip.desc0}, {@code oneblock.temp_chip.desc1}, {@code oneblock.temp_chip.desc2}.
     * Missing lines are skipped.
     */
    public static final int DESCRIPTION_LENGTH = 3;

    /**
     * Roman numerals for grades 1 to 5, so index <strong>0 = 1 (I)</strong>.
     */
    private static final String[] ROMAN = { "I", "II", "III", "IV", "V" };

    public ItemTempChip()
    {
        super();
        this.setRegistryName(new ResourceLocation("oneblock", "temp_chip"));
        this.func_77655_b(Objects.requireNonNull(this.getRegistryName()).toString());
        this.func_77625_d(1);
    }

    /**
     * @return always {@code true}: the item always has the glint effect
     */
    public boolean func_77636_d(ItemStack stack)
    {
        return true;
    }

    /**
     * Converts an integer to a roman numeral for the chip grade.
     * @param n number to convert
     * @return the roman representation of the number, or the number string if out of the {@code 1..5} range
     * @see #ROMAN
     */
    public static String toRoman(int n)
    {
        // Example: 4 gives "IV", 0 gives "0", 7 gives "7".
        return n >= 1 && n <= ROMAN.length ? ROMAN[n - 1] : String.valueOf(n);
    }

    /**
     * Adds a tooltip to the item:
     * <ul>
     *   <li>the group line with the modifier values</li>
     *   <li>the duration</li>
     *   <li>description, the commentary of the chip</li>
     * </ul>
     *
     * @param itemStack  the stack
     * @param world      world
     * @param tooltip    list of lines
     * @param flag       tooltip flag
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
    {
        TempChipData data = TempChipData.read(itemStack);
        // TempChipData.read gives null for a stack without readable data; such a stack shows only
        // the invalid line, followed by the base tooltip.
        if (data == null)
        {
            tooltip.add(I18n.func_135052_a(this.func_77658_a() + ".invalid"));
            super.func_77624_a(itemStack, world, tooltip, flag);
            return;
        }

        // One format argument per modifier. Each value is wrapped as §d...§a, so the value shows
        // in its own colour and the text after it returns to the line's §a colour.
        Object[] args = new Object[data.modifiers.size()];
        for (int i = 0; i < args.length; i++)
        {
            args[i] = "§d" + data.displayValue(i) + "§a";
        }
        String groupKey = this.func_77658_a() + ".group." + data.groupId;
        // Without a translation for this group, the line falls back to the raw group id and the
        // first value only.
        String line = I18n.func_188566_a(groupKey)
                ? I18n.func_135052_a(groupKey, args)
                : data.groupId + " " + data.displayValue(0);
        tooltip.add("§a" + line);
        tooltip.add(I18n.func_135052_a(this.func_77658_a() + ".duration",
                TempChipData.formatDurationLocalized(data.durationTicks)));

        // Each key is checked on its own, so a missing desc1 does not hide desc2.
        // TooltipUtil.addDescription instead stops at the first gap.
        for (int i = 0; i < DESCRIPTION_LENGTH; i++)
        {
            String key = this.func_77658_a() + ".desc" + i;
            if (I18n.func_188566_a(key))
            {
                tooltip.add(I18n.func_135052_a(key));
            }
        }

        // The base lines always come after the chip lines.
        super.func_77624_a(itemStack, world, tooltip, flag);
    }
}
