/*
 * Stand-in for codes.side.andcolorpicker.model.IntegerHSLColor of andColorPicker (codes.side:
 * andcolorpicker, not on Maven Central), under its R8 name: an HSL colour with integer components
 * (hue 0-360, saturation and lightness 0-100). Field b is its colour key.
 */
package s3;

import androidx.core.graphics.ColorUtils;

public final class e_2 {
    public static final String KEY = "HSL";

    public final String b = KEY;

    private int hue;
    private int saturation;
    private int lightness;

    public int getIntH() {
        return hue;
    }

    public int getIntS() {
        return saturation;
    }

    public int getIntL() {
        return lightness;
    }

    public void setIntH(int value) {
        hue = Math.max(0, Math.min(360, value));
    }

    public void setIntS(int value) {
        saturation = Math.max(0, Math.min(100, value));
    }

    public void setIntL(int value) {
        lightness = Math.max(0, Math.min(100, value));
    }

    public void setFrom(e_2 other) {
        hue = other.hue;
        saturation = other.saturation;
        lightness = other.lightness;
    }

    /** Opaque ARGB colour of these components. */
    public int toColorInt() {
        return ColorUtils.HSLToColor(new float[] {hue, saturation / 100f, lightness / 100f});
    }
}
