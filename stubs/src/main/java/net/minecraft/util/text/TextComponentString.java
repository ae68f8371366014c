// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String field_150267_b;

    public TextComponentString(String text) {
        this.field_150267_b = text;
    }

    @Override
    public String func_150261_e() {
        return field_150267_b;
    }
}
