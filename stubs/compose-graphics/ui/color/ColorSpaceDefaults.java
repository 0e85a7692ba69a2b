/* Stand-in for RectangleShape of Jetpack Compose ui-graphics, the default layer shape. */
package ui.color;

public final class ColorSpaceDefaults {
    public static final ColorSpaceRef DEFAULT = new ColorSpaceRef() {
    };

    private ColorSpaceDefaults() {
    }
}
