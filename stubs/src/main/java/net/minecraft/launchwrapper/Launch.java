// Stand-in for LaunchWrapper (not the real one): only the blackboard the oneblock mod reads.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();

    static {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
    }
}
