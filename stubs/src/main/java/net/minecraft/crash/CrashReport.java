// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.crash;

import net.minecraft.util.ReportedException;

/**
 * Keeps only description and cause; the game's report also gathers system details.
 */
public class CrashReport {
    private final String field_71513_a;
    private final Throwable field_71511_b;

    public CrashReport(String description, Throwable cause) {
        this.field_71513_a = description;
        this.field_71511_b = cause;
    }

    public static CrashReport func_85055_a(Throwable cause, String description) {
        if (cause instanceof ReportedException) {
            return ((ReportedException) cause).func_71575_a();
        }
        return new CrashReport(description, cause);
    }

    public String func_71501_a() {
        return field_71513_a;
    }

    public Throwable func_71505_b() {
        return field_71511_b;
    }
}
