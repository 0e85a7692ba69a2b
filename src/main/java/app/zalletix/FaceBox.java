/*
 * Holds the tracking state for one face: the frame size, a smoothed center and size, and the four
 * normalized box corners derived from them.
 */
package app.zalletix;

import kotlin.jvm.internal.Intrinsics;

public final class FaceBox {
    public int width;
    public int height;
    /**
     * Starting at -1 keeps the first distance check at 1 or more, so the first detection replaces
     * these values instead of blending.
     */
    public float centerX = -1.0F;
    public float centerY = -1.0F;

    // Normalized quad corners as x,y pairs: left/top, right/top, left/bottom, right/bottom
    public final float[] corners = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
    public float size;
    public zj.b_2.c_2 box;

    public final zj.b_2.c_2 getBox() {
        zj.b_2.c_2 box = this.box;
        if (box == null) {
            Intrinsics.throwUninitializedPropertyAccessException("box");
            throw null;
        }

        return box;
    }
}
