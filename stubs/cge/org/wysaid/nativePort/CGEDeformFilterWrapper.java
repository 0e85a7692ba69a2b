/*
 * Stand-in for CGEDeformFilterWrapper of android-gpuimage-plus (org.wysaid, native libCGE, not
 * served): the face-reshape deform filter. Plain stand-in: it records the deform strokes it is given
 * (b() = restore clears them), it renders nothing.
 */
package org.wysaid.nativePort;

import java.util.ArrayList;
import java.util.List;

public final class CGEDeformFilterWrapper {
    public final List<float[]> strokes = new ArrayList<>();

    /** Deforms from (startX, startY) towards (endX, endY) in a w by h image with the given radius and intensity. */
    public void a(float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
        strokes.add(new float[] {startX, startY, endX, endY, w, h, radius, intensity});
    }

    /** Restores the undeformed image. */
    public void b() {
        strokes.clear();
    }
}
