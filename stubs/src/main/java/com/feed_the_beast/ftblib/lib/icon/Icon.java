// Small working replacement of the FTB Quests / FTB Library API for 1.12 (not the mods): only what the oneblock mod uses.
package com.feed_the_beast.ftblib.lib.icon;

/** An icon named by its id (a texture location); drawing does nothing here. */
public class Icon {
    public static final Icon EMPTY = new Icon("");

    private final String id;

    private Icon(String id) {
        this.id = id;
    }

    public static Icon getIcon(String id) {
        return id == null || id.isEmpty() ? EMPTY : new Icon(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Icon && ((Icon) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
