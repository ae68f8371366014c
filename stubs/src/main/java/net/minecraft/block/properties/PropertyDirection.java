// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;

import net.minecraft.util.EnumFacing;

/**
 * Keeps the facings a filter accepts; its factory takes a java.util.function Predicate, where
 * Minecraft's takes Guava's.
 */
public class PropertyDirection extends PropertyHelper<EnumFacing> {
    private final Collection<EnumFacing> values;

    protected PropertyDirection(String name, Collection<EnumFacing> values) {
        super(name, EnumFacing.class);
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        ArrayList<EnumFacing> list = new ArrayList<>();
        for (EnumFacing f : EnumFacing.values())
            if (filter.test(f)) list.add(f);
        return new PropertyDirection(name, list);
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return values;
    }

    @Override
    public String func_177702_a(EnumFacing value) {
        return value.name().toLowerCase(java.util.Locale.ROOT);
    }
}
