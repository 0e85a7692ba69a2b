/* Stand-in for androidx.compose.ui.graphics.GraphicsLayerScope (Jetpack Compose ui-graphics): a marker type. */
package render;

public interface RenderScope {
}
