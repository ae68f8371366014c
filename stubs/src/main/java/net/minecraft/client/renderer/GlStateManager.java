// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.renderer;

/** GL state calls; nothing is drawn in the stand-in. */
public class GlStateManager {
    /**
     * Every method is empty; the game's version caches GL state and forwards changes to OpenGL.
     */
    public static void func_179084_k() {}
    public static void func_179147_l() {}
    public static void func_179094_E() {}
    public static void func_179121_F() {}
    public static void func_179097_i() {}
    public static void func_179126_j() {}
    public static void func_179140_f() {}
    public static void func_179145_e() {}
    public static void func_179109_b(float x, float y, float z) {}
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179139_a(double x, double y, double z) {}
    public static void func_179131_c(float r, float g, float b, float a) {}
    public static void func_179135_a(boolean r, boolean g, boolean b, boolean a) {}
    public static void func_187401_a(SourceFactor src, DestFactor dst) {}
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}

    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA, ZERO }
}
