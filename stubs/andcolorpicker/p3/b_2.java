/*
 * Stand-in for codes.side.andcolorpicker.converter.ColorConverterHub of andColorPicker (not on
 * Maven Central), under its R8 name: a(key) gives the converter of a colour key, whose b(color, argb)
 * sets the colour from an ARGB int.
 */
package p3;

import androidx.core.graphics.ColorUtils;

import s3.e_2;

public final class b_2 {
    public static final b_2 b = new b_2();

    private b_2() {
    }

    public static b_2 a(String colorKey) {
        if (!e_2.KEY.equals(colorKey)) {
            throw new IllegalArgumentException("No converter for " + colorKey);
        }
        return b;
    }

    public void b(e_2 color, int argb) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(argb, hsl);
        color.setIntH(Math.round(hsl[0]));
        color.setIntS(Math.round(hsl[1] * 100));
        color.setIntL(Math.round(hsl[2] * 100));
    }
}
