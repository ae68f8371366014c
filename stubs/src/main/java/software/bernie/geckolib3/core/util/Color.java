// Small working replacement of the GeckoLib 3 API for 1.12 (not GeckoLib): only what the oneblock mod uses.
package software.bernie.geckolib3.core.util;

/** An ARGB colour with 0-255 channels. */
public final class Color {
    public static final Color WHITE = ofRGBA(255, 255, 255, 255);

    private final int argb;

    private Color(int argb) {
        this.argb = argb;
    }

    public static Color ofRGBA(int r, int g, int b, int a) {
        return new Color((a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255));
    }

    public int getAlpha() {
        return argb >>> 24;
    }

    public int getRed() {
        return argb >> 16 & 255;
    }

    public int getGreen() {
        return argb >> 8 & 255;
    }

    public int getBlue() {
        return argb & 255;
    }
}
