// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei;

import mezz.jei.startup.JeiHelpers;

/** Holds the helpers of the running JEI (set by JeiStarter; made on first use if JEI did not start). */
public final class Internal {
    private static JeiHelpers helpers;

    public static JeiHelpers getHelpers() {
        if (helpers == null) {
            helpers = new JeiHelpers();
        }
        return helpers;
    }

    public static void setHelpers(JeiHelpers jeiHelpers) {
        helpers = jeiHelpers;
    }
}
