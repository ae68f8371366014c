/*
 * Stores how many boosters of each kind a tile holds, as one int counter per EnumBoosterType, plus
 * a set of types marked disabled. getBoosterCount and setBoosterCount route a type to its counter,
 * so callers can work by type instead of through the named getters and setters. Both ways read and
 * write the same fields.
 */
package com.prototype.oneblock.common.block.tile;

import com.prototype.oneblock.common.enums.EnumBoosterType;

import java.util.EnumSet;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileOneBooster extends TileEntity {

    /**
     * Number of boosters for the ENTITY loot table chance.
     */
    protected int entityChanceBoosters = 0;
    /**
     * Number of boosters for the CHEST loot table chance.
     */
    protected int chestChanceBoosters = 0;
    /**
     * Number of double loot boosters.
     */
    protected int doubleLootBoosters = 0;
    /**
     * Number of experience bonus boosters.
     */
    protected int experienceBonusBoosters = 0;
    /**
     * Booster types that are currently disabled.
     */
    private final EnumSet<EnumBoosterType> disabledBoosters = EnumSet.noneOf(EnumBoosterType.class);

    public int getEntityChanceBoosters() {
        return entityChanceBoosters;
    }

    /**
     * Takes any value, negative ones included; none of the setters clamps its input.
     */
    public void setEntityChanceBoosters(int entityChanceBoosters) {
        this.entityChanceBoosters = entityChanceBoosters;
    }

    public int getChestChanceBoosters() {
        return chestChanceBoosters;
    }

    public void setChestChanceBoosters(int chestChanceBoosters) {
        this.chestChanceBoosters = chestChanceBoosters;
    }

    public int getDoubleLootBoosters() {
        return doubleLootBoosters;
    }

    public void setDoubleLootBoosters(int doubleLootBoosters) {
        this.doubleLootBoosters = doubleLootBoosters;
    }

    public int getExperienceBonusBoosters() {
        return experienceBonusBoosters;
    }

    public void setExperienceBonusBoosters(int experienceBonusBoosters) {
        this.experienceBonusBoosters = experienceBonusBoosters;
    }

    /**
     * Returns the live set, so adding or removing a type through it changes this tile's state
     * directly.
     */
    public EnumSet<EnumBoosterType> getDisabledBoosters() {
        return disabledBoosters;
    }

    /**
     * Maps each of the four types to its counter; any other case throws IllegalArgumentException,
     * and a null type fails with NullPointerException at the switch.
     */
    public int getBoosterCount(EnumBoosterType type) {
        switch (type) {
            case DOUBLE_LOOT:
                return doubleLootBoosters;
            case CHEST_CHANCE:
                return chestChanceBoosters;
            case ENTITY_CHANCE:
                return entityChanceBoosters;
            case EXPERIENCE_BONUS:
                return experienceBonusBoosters;
            default:
                throw new IllegalArgumentException("Unknown booster type: " + type);
        }
    }

    /**
     * Writes the counter for the given type, so setBoosterCount(DOUBLE_LOOT, 3) makes
     * getDoubleLootBoosters() return 3; unknown types throw the same way as in getBoosterCount.
     */
    public void setBoosterCount(EnumBoosterType type, int count) {
        switch (type) {
            case DOUBLE_LOOT:
                doubleLootBoosters = count;
                break;
            case CHEST_CHANCE:
                chestChanceBoosters = count;
                break;
            case ENTITY_CHANCE:
                entityChanceBoosters = count;
                break;
            case EXPERIENCE_BONUS:
                experienceBonusBoosters = count;
                break;
            default:
                throw new IllegalArgumentException("Unknown booster type: " + type);
        }
    }

    /**
     * Ignores the tag here; a subclass overrides this hook to load its data.
     */
    public void readData(NBTTagCompound tag) {
        //NO-OP
    }

    public ItemStack getTileAsStack(Item item) {return ItemStack.field_190927_a;}
}
