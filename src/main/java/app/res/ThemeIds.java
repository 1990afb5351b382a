/*
 * Holds a constant array of two attribute resource ids.
 */
package app.res;

public final class ThemeIds {
    // attribute resource ids
    public static final int[] themeAttrs = new int[]{
            2130968710,
            2130968711,
    };
}
