/*
 * Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaces (Jetpack Compose ui-graphics):
 * holds the default space, sRGB.
 */
package colorspace;

public final class ColorSpaceCatalog {
    public static final ColorSpaceCatalog INSTANCE = new ColorSpaceCatalog();

    public static final RgbSpace defaultSpace = new RgbSpace("sRGB IEC61966-2.1", 0.0f, 1.0f, true, 0);

    private ColorSpaceCatalog() {
    }
}
