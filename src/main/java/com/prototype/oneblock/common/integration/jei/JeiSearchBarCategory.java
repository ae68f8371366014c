package com.prototype.oneblock.common.integration.jei;

/**
 * Implemented by JEI recipe categories that draw their own search bar.
 */
public interface JeiSearchBarCategory {

    /** True while the category's bar text field owns keyboard input. */
    boolean hasExtraHeaderKeyboardFocus();

    /** True if the given mouse position is inside the category's bar draw area. */
    boolean inBar(int mouseX, int mouseY);

    /** Take focus away from the bar text field. */
    void blurSearch();
}
