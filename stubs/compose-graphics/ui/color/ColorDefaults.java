/*
 * Stand-in for the Color.Companion defaults of Jetpack Compose ui-graphics that the vendored
 * RenderSettings reads: DEFAULT is the default shadow colour, opaque black in sRGB.
 */
package ui.color;

public final class ColorDefaults {
    public static final Companion Companion = new Companion();

    public static final long DEFAULT = 0xFF000000L << 32;

    private ColorDefaults() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
