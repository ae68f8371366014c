// Small working replacement of the IndustrialCraft 2 API for 1.12 (not IC2): only what the oneblock mod uses.
package ic2.core.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public final class Util {
    private static final String[] PREFIXES = {"p", "n", "\u00b5", "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y"};
    private static final int NO_PREFIX = 4;

    /** The number rounded to the given significant digits with an SI prefix: 1500, 3 -&gt; "1.50k"; 25e9, 4 -&gt; "25.00G". */
    public static String toSiString(double value, int digits) {
        if (value == 0 || Double.isNaN(value) || Double.isInfinite(value)) {
            return value == 0 ? "0" : Double.toString(value);
        }
        int precision = Math.max(1, digits);
        BigDecimal rounded = new BigDecimal(Math.abs(value)).round(new MathContext(precision, RoundingMode.HALF_UP));
        int magnitude = rounded.precision() - rounded.scale() - 1;
        int group = Math.max(-NO_PREFIX, Math.min(PREFIXES.length - 1 - NO_PREFIX, Math.floorDiv(magnitude, 3)));
        BigDecimal scaled = rounded.movePointLeft(3 * group);
        int intDigits = Math.max(1, magnitude - 3 * group + 1);
        String text = scaled.setScale(Math.max(0, precision - intDigits), RoundingMode.HALF_UP).toPlainString();
        return (value < 0 ? "-" : "") + text + PREFIXES[group + NO_PREFIX];
    }
}
