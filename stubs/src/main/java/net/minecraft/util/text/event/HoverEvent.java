// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    private final ITextComponent field_150703_b;

    public HoverEvent(Action action, ITextComponent value) {
        this.field_150703_b = value;
    }

    public ITextComponent func_150702_b() {
        return field_150703_b;
    }

    public enum Action {
        SHOW_TEXT
    }
}
