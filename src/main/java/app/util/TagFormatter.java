/*
 * Joins a prefix and a suffix by plain string concatenation, so a null part becomes "null".
 */
package app.util;

public final class TagFormatter {
    private TagFormatter() {
    }

    public static String format(String prefix, String suffix) {
        return prefix + suffix;
    }
}
