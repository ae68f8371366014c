// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.startup;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.gui.GuiHelper;

public class JeiHelpers implements IJeiHelpers {
    private final GuiHelper guiHelper = new GuiHelper();

    @Override
    public GuiHelper getGuiHelper() {
        return guiHelper;
    }
}
