// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

/** One config value (or list of values) kept as text, like Forge's. */
public class Property {
    public enum Type {
        /**
         * There are only two types here; Forge's Property.Type also has STRING, DOUBLE, COLOR and
         * MOD_ID.
         */
        INTEGER('I'), BOOLEAN('B');

        final char id;

        Type(char id) {
            this.id = id;
        }

        static Type of(char id) {
            for (Type t : values()) {
                if (t.id == id) {
                    return t;
                }
            }
            return null;
        }
    }

    private final String name;
    private final Type type;
    private final boolean isList;
    private String value;
    private String[] values;
    private String comment = "";
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return isList;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment == null ? "" : comment;
    }

    /**
     * The default is thrown away here, unlike Forge's setDefaultValue, which keeps it for
     * resetting the value.
     */
    Property setDefault(String def) {
        return this;
    }

    public String getString() {
        return value;
    }

    public int getInt(int fallback) {
        return parseInt(value, fallback);
    }

    public boolean getBoolean(boolean fallback) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        return "false".equalsIgnoreCase(value) ? false : fallback;
    }

    public String[] getStringList() {
        return values == null ? new String[0] : values.clone();
    }

    public int[] getIntList() {
        List<Integer> list = new ArrayList<>();
        for (String s : getStringList()) {
            try {
                list.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    public boolean hasChanged() {
        return changed;
    }

    void setChanged(boolean changed) {
        this.changed = changed;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
