// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.util.text;

import net.minecraft.util.text.event.HoverEvent;

public class Style {
    private Style field_150249_a;
    private TextFormatting field_150247_b;
    private Boolean field_150245_d;
    private Boolean field_150243_f;
    private HoverEvent field_150253_i;

    public TextFormatting func_150215_a() {
        return field_150247_b != null ? field_150247_b : field_150249_a != null ? field_150249_a.func_150215_a() : null;
    }

    public boolean func_150242_e() {
        return field_150245_d != null ? field_150245_d : field_150249_a != null && field_150249_a.func_150242_e();
    }

    public boolean func_150236_d() {
        return field_150243_f != null ? field_150243_f : field_150249_a != null && field_150249_a.func_150236_d();
    }

    public HoverEvent func_150210_i() {
        return field_150253_i != null ? field_150253_i : field_150249_a != null ? field_150249_a.func_150210_i() : null;
    }

    public boolean func_150229_g() {
        return field_150247_b == null && field_150245_d == null && field_150243_f == null && field_150253_i == null;
    }

    public Style func_150238_a(TextFormatting color) {
        this.field_150247_b = color;
        return this;
    }

    public Style func_150217_b(Boolean italic) {
        this.field_150245_d = italic;
        return this;
    }

    public Style func_150225_c(Boolean strikethrough) {
        this.field_150243_f = strikethrough;
        return this;
    }

    public Style func_150209_a(HoverEvent event) {
        this.field_150253_i = event;
        return this;
    }

    public Style func_150221_a(Style parent) {
        this.field_150249_a = parent;
        return this;
    }

    /** The legacy formatting codes of this style (colour first). */
    public String func_150218_j() {
        if (func_150229_g()) {
            return field_150249_a != null ? field_150249_a.func_150218_j() : "";
        }
        StringBuilder sb = new StringBuilder();
        if (func_150215_a() != null) sb.append(func_150215_a());
        if (func_150242_e()) sb.append(TextFormatting.ITALIC);
        if (func_150236_d()) sb.append(TextFormatting.STRIKETHROUGH);
        return sb.toString();
    }
}
