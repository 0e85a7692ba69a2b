/*
 * Static holder of a fixed palette of solid colours; the class cannot be instantiated.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ColorPalette {
    private ColorPalette() {
    }

    /** The palette of solid colours, as "#RRGGBB" strings. */
    public static List<String> getColors() {
        // A new ArrayList is built on each call, so a caller may add or remove entries without
        // affecting the lists of other callers.
        return new ArrayList<>(Arrays.asList(
                "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4",
                "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
                "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#000000", "#FFFFFF"));
    }
}
