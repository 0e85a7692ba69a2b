/*
 * Mutable render scope whose scales start at 1 with a maxScale of 8, and whose color value and
 * color space come from ColorDefaults.DEFAULT and ColorSpaceDefaults.DEFAULT.
 */
package ui.color;

import render.RenderScope;

public final class RenderSettings implements RenderScope {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;
    public float maxScale = 8.0F;
    public long colorValue;
    public ColorSpaceRef colorSpace;

    public RenderSettings() {
        ColorDefaults.Companion companion = ColorDefaults.Companion;
        this.colorValue = ColorDefaults.DEFAULT;
        this.colorSpace = ColorSpaceDefaults.DEFAULT;
    }
}
