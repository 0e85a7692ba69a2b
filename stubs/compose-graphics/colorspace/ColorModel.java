/*
 * Stand-in for androidx.compose.ui.graphics.colorspace.ColorModel (Jetpack Compose ui-graphics, not
 * on the build's repositories): a model is a long whose upper 32 bits are the component count.
 */
package colorspace;

public final class ColorModel {
    public static final Companion Companion = new Companion();

    public static final long RGB = 3L << 32;

    private ColorModel() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
