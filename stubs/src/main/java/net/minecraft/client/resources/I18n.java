// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.resources;

/** Client translations: the same en_us tables as net.minecraft.util.text.translation.I18n. */
public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
    }

    public static boolean func_188566_a(String key) {
        return net.minecraft.util.text.translation.I18n.func_94522_b(key);
    }
}
