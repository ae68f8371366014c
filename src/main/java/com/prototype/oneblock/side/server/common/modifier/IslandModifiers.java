package com.prototype.oneblock.side.server.common.modifier;

import com.prototype.oneblock.side.server.api.common.modifier.ModifierKey;
import com.prototype.oneblock.side.server.registry.ModifierRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * The running modifiers of one island, at most one per key. A modifier is dropped when it runs out.
 */
public final class IslandModifiers {
    private final Map<ModifierKey<?>, BaseIslandModifier> modifiers = new LinkedHashMap<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BaseIslandModifier> T getModifier(ModifierKey<T> key) {
        return (T) modifiers.get(key);
    }

    public boolean isActive(ModifierKey<?> key) {
        BaseIslandModifier modifier = modifiers.get(key);
        return modifier != null && modifier.isActive();
    }

    /**
     * Starts the modifier, or adds the duration to the time left of the running one.
     */
    public BaseIslandModifier start(ModifierKey<?> key, long duration) {
        BaseIslandModifier modifier = modifiers.get(key);
        if (modifier == null) {
            modifier = key.create(duration);
            modifiers.put(key, modifier);
        } else {
            modifier.extend(duration);
        }
        return modifier;
    }

    public void tick() {
        modifiers.values().removeIf(modifier -> modifier.tick() <= 0);
    }

    public NBTTagList toNBT() {
        NBTTagList list = new NBTTagList();
        for (BaseIslandModifier modifier : modifiers.values())
            list.func_74742_a(modifier.toNBT());
        return list;
    }

    /**
     * Adds the modifiers written by toNBT, their keys looked up by name in ModifierRegistry.
     */
    public void readNBT(NBTTagList list) {
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            ModifierKey<?> key = ModifierRegistry.getByName(tag.func_74779_i("key"));
            BaseIslandModifier modifier = key.create(tag.func_74763_f("duration"));
            modifier.readNBT(tag);
            modifiers.put(key, modifier);
        }
    }
}
