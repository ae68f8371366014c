// Stand-in for Forge 1.12.2: only what the oneblock mod uses.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_INT = 3;
        public static final int TAG_COMPOUND = 10;
    }
}
