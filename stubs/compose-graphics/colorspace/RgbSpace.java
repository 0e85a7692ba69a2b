/*
 * Stand-in for androidx.compose.ui.graphics.colorspace.Rgb (Jetpack Compose ui-graphics): an RGB
 * colour space with its component range, model and id.
 */
package colorspace;

public final class RgbSpace {
    public final String name;
    public final float minValue;
    public final float maxValue;
    public final boolean isDefault;
    public final long model;
    public final int id;

    public RgbSpace(String name, float minValue, float maxValue, boolean isDefault, int id) {
        this.name = name;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isDefault = isDefault;
        this.model = ColorModel.RGB;
        this.id = id;
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ", model=Rgb)";
    }
}
