/*
 * Callback that receives a chosen colour as a string.
 */
package brush;

public interface ColorSplashListener {
    void onColorSelected(String color);
}
