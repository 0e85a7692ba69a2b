/*
 * All work happens in the static initializer: eleven long constants go through n_2.a, only the
 * sixth result is kept as RED, and the catalog's default RGB space is then checked against an
 * all-zero color. Failing the range test, or for a non-default space the component-count or id
 * test, throws IllegalArgumentException and so fails class initialization.
 */
package ui.color;

import androidx.appcompat.widget.n_2;

import colorspace.ColorModel;
import colorspace.ColorSpaceCatalog;
import colorspace.RgbSpace;

/**
 * Predefined color values. Loading the class also checks the default color space.
 */
public final class Colors {
    public static final Companion Companion = new Companion();

    public static final class Companion {

    }

    static {
        n_2.a(4278190080L); // Black
        n_2.a(4282664004L); // DarkGray
        n_2.a(4287137928L); // Gray
        n_2.a(4291611852L); // LightGray
        n_2.a(4294967295L); // White
        RED = n_2.a(4294901760L);
        n_2.a(4278255360L);
        n_2.a(4278190335L);
        n_2.a(4294967040L);
        n_2.a(4278255615L);
        n_2.a(4294902015L);

        ColorSpaceCatalog catalog = ColorSpaceCatalog.INSTANCE;
        RgbSpace colorSpace = ColorSpaceCatalog.defaultSpace;
        // The three identical tests stand for red, green and blue, all 0, so this throws only when
        // minValue is above 0 or maxValue below 0; alpha is printed but not checked.
        if (!(colorSpace.minValue <= 0.0f && 0.0f <= colorSpace.maxValue)
                || !(colorSpace.minValue <= 0.0f && 0.0f <= colorSpace.maxValue)
                || !(colorSpace.minValue <= 0.0f && 0.0f <= colorSpace.maxValue)) {
            throw new IllegalArgumentException("red = " + 0.0f + ", green = " + 0.0f + ", blue = " + 0.0f
                    + ", alpha = " + 0.0f + " outside the range for " + colorSpace);
        }
        if (!colorSpace.isDefault) {
            long model = colorSpace.model;
            ColorModel.Companion companion = ColorModel.Companion;
            // The upper 32 bits hold the component count.
            int i = (int) (model >> 32);
            // For example a model of 3L << 32 passes, while 4L << 32 throws.
            if (!(i == 3)) {
                throw new IllegalArgumentException("Color only works with ColorSpaces with 3 components".toString());
            }
            if (!(colorSpace.id != -1)) {
                throw new IllegalArgumentException(
                        "Unknown color space, please use a color space in ColorSpaces".toString());
            }
            Float16.fromFloat(0.0f);
            Float16.fromFloat(0.0f);
            Float16.fromFloat(0.0f);
            Math.max(0.0f, Math.min(0.0f, 1.0f));
        }
    }

    /**
     * Assigned in the static block above, which the language allows before this declaration.
     */
    public static final long RED;
}
