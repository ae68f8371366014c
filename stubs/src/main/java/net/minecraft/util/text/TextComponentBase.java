// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();
    private Style field_150263_b;

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        component.func_150256_b().func_150221_a(func_150256_b());
        field_150264_a.add(component);
        return this;
    }

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.field_150263_b = style;
        for (ITextComponent c : field_150264_a) {
            c.func_150256_b().func_150221_a(style);
        }
        return this;
    }

    @Override
    public Style func_150256_b() {
        if (field_150263_b == null) {
            field_150263_b = new Style();
            for (ITextComponent c : field_150264_a) {
                c.func_150256_b().func_150221_a(field_150263_b);
            }
        }
        return field_150263_b;
    }

    /** The components standing for this one's own text (itself, or a translation's parts). */
    protected List<ITextComponent> ownParts() {
        return Collections.<ITextComponent>singletonList(this);
    }

    @Override
    public Iterator<ITextComponent> iterator() {
        // Components come out as the objects themselves, unlike Minecraft, whose iterator hands
        // out copies with copied styles for siblings and translation parts.
        List<ITextComponent> all = new ArrayList<ITextComponent>();
        for (ITextComponent part : ownParts()) {
            if (part == this) {
                all.add(this);
            } else {
                for (ITextComponent c : part) all.add(c);
            }
        }
        for (ITextComponent sibling : field_150264_a) {
            for (ITextComponent c : sibling) all.add(c);
        }
        return all.iterator();
    }

    @Override
    public final String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (ITextComponent c : this) {
            sb.append(c.func_150261_e());
        }
        return sb.toString();
    }

    @Override
    public final String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (ITextComponent c : this) {
            String s = c.func_150261_e();
            if (!s.isEmpty()) {
                sb.append(c.func_150256_b().func_150218_j()).append(s).append(TextFormatting.RESET);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Gives the plain text here, whereas Minecraft's components print a debug form that lists
        // text, siblings and style.
        return func_150260_c();
    }
}
