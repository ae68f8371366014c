package com.prototype.oneblock.side.server.block.tile;

import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.enums.EnumBoosterType;
import com.prototype.oneblock.side.server.command.base.IslandCommandBase;
import com.prototype.oneblock.side.server.common.SimpleIsland;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

/**
 * Starts the next stored booster of each enabled type on the island it stands on once that type's
 * modifier has run out. Counts and disabled types are kept in the tile's NBT and in the stack it
 * drops.
 */
public class STileOneBooster extends TileOneBooster implements ITickable {

    @Override
    public void func_73660_a() {
        SimpleIsland island = IslandCommandBase.getIslandManager().getLoadedIsland(field_145850_b, field_174879_c);
        if (island == null)
            return;

        for (EnumBoosterType type : EnumBoosterType.values()) {
            if (getBoosterCount(type) > 0 && !getDisabledBoosters().contains(type) && !island.isModifierActive(type)) {
                island.startModifier(type);
                setBoosterCount(type, getBoosterCount(type) - 1);
                func_70296_d();
            }
        }
    }

    /**
     * Missing keys read as 0 boosters and no disabled type.
     */
    @Override
    public void readData(NBTTagCompound tag) {
        getDisabledBoosters().clear();
        for (EnumBoosterType type : EnumBoosterType.values()) {
            setBoosterCount(type, tag.func_74762_e(type.name()));
            if ((tag.func_74762_e("disabled") & 1 << type.ordinal()) != 0)
                getDisabledBoosters().add(type);
        }
    }

    public NBTTagCompound writeData(NBTTagCompound tag) {
        int disabled = 0;
        for (EnumBoosterType type : EnumBoosterType.values()) {
            tag.func_74768_a(type.name(), getBoosterCount(type));
            if (getDisabledBoosters().contains(type))
                disabled |= 1 << type.ordinal();
        }
        tag.func_74768_a("disabled", disabled);
        return tag;
    }

    /**
     * The block drops only this stack; it carries the data while anything is stored.
     */
    @Override
    public ItemStack getTileAsStack(Item item) {
        ItemStack stack = new ItemStack(item);
        NBTTagCompound tag = writeData(new NBTTagCompound());
        if (tag.func_74762_e("disabled") != 0 || getEntityChanceBoosters() + getChestChanceBoosters() + getDoubleLootBoosters() + getExperienceBonusBoosters() != 0)
            stack.func_77982_d(tag);
        return stack;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        readData(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeData(super.func_189515_b(compound));
    }
}
