// Small working replacement of the Applied Energistics 2 API for 1.12 (not AE2): only what the oneblock mod uses.
package appeng.util;

/** Short forms of big numbers for item slot overlays. */
public enum ReadableNumberConverter {
    INSTANCE;

    private static final String UNITS = "KMGTPE";

    /** At most 4 characters for numbers from 0: 9999 -&gt; "9999", 12345 -&gt; "12K", 1234567 -&gt; "1.2M" (cut, not rounded). */
    public String toWideReadableForm(long number) {
        if (number < 0) {
            return "-" + toWideReadableForm(-number);
        }
        if (number < 10000) {
            return Long.toString(number);
        }
        long unit = 1;
        for (int i = 0; i < UNITS.length(); i++) {
            unit *= 1000;
            long whole = number / unit;
            if (whole < 10) {
                return whole + "." + (number / (unit / 10)) % 10 + UNITS.charAt(i);
            }
            if (whole < 1000) {
                return whole + "" + UNITS.charAt(i);
            }
        }
        return number / unit + "" + UNITS.charAt(UNITS.length() - 1);
    }
}
