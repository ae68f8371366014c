// Small working replacement of the JEI API for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.api.gui;

public interface IDrawable {
    int getWidth();
}
