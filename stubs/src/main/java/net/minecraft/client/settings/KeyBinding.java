// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.settings;

import java.util.function.Supplier;

public class KeyBinding {
    /** No key bindings exist in the stand-in, so the name of the binding is shown as given. */
    public static Supplier<String> func_193626_b(String description) {
        return () -> description;
    }
}
