// Small working replacement of JEI for 1.12 (not JEI): only what the oneblock mod uses.
package mezz.jei.gui.elements;

/** An ingredient drawn as a 16x16 icon. */
public class DrawableIngredient<V> extends DrawableBlank {
    public DrawableIngredient(V ingredient) {
        super(16, 16);
    }
}
