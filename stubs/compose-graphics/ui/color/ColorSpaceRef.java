/* Stand-in for the layer shape type of Jetpack Compose ui-graphics (androidx.compose.ui.graphics.Shape). */
package ui.color;

public interface ColorSpaceRef {
}
