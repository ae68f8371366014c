// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public TextComponentTranslation(String key, Object... args) {
        this.field_150276_d = key;
        this.field_150277_e = args;
        for (Object arg : args) {
            if (arg instanceof ITextComponent) {
                ((ITextComponent) arg).func_150256_b().func_150221_a(func_150256_b());
            }
        }
    }

    public String func_150268_i() {
        return field_150276_d;
    }

    @Override
    public ITextComponent func_150255_a(Style style) {
        super.func_150255_a(style);
        for (Object arg : field_150277_e) {
            if (arg instanceof ITextComponent) {
                ((ITextComponent) arg).func_150256_b().func_150221_a(func_150256_b());
            }
        }
        return this;
    }

    @Override
    protected List<ITextComponent> ownParts() {
        List<ITextComponent> parts = new ArrayList<ITextComponent>();
        // The parts are rebuilt on every call, whereas Minecraft builds them once and rebuilds
        // them only after the loaded translations change.
        String format = I18n.func_74838_a(field_150276_d);
        Matcher m = FORMAT.matcher(format);
        int pos = 0;
        int next = 0;
        while (m.find(pos)) {
            addText(parts, format.substring(pos, m.start()));
            pos = m.end();
            String conv = m.group(2);
            if ("%".equals(conv)) {
                addText(parts, "%");
            } else if (conv.isEmpty()) {
                break;
            } else {
                // Any letter conversion is taken as an argument here, and a lone % at the end
                // stops parsing; Minecraft accepts only %s and %% and throws a format exception
                // for anything else.
                int idx = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (idx >= 0 && idx < field_150277_e.length) {
                    Object arg = field_150277_e[idx];
                    if (arg instanceof ITextComponent) {
                        parts.add((ITextComponent) arg);
                    } else {
                        addText(parts, arg == null ? "null" : arg.toString());
                    }
                }
            }
        }
        addText(parts, format.substring(Math.min(pos, format.length())));
        return parts;
    }

    private void addText(List<ITextComponent> parts, String text) {
        if (text.isEmpty()) return;
        TextComponentString c = new TextComponentString(text);
        c.func_150256_b().func_150221_a(func_150256_b());
        parts.add(c);
    }

    @Override
    public String func_150261_e() {
        StringBuilder sb = new StringBuilder();
        for (ITextComponent c : ownParts()) {
            sb.append(c.func_150261_e());
        }
        return sb.toString();
    }
}
