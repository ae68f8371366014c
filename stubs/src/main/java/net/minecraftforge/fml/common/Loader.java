// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.fml.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Loader {
    /** The mods whose stand-ins are on the classpath. */
    private static final Set<String> MODS = new HashSet<>(Arrays.asList(
            "oneblock", "jei", "ftbquests", "ftblib", "geckolib3", "ic2", "appliedenergistics2"));
    /** Stand-in only: domain given to registry names set without one (the mod being loaded). */
    public static String activeModId = "oneblock";

    public static boolean isModLoaded(String modid) {
        return MODS.contains(modid);
    }
}
