/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). The output surface a graph would render its video stream into; here it only keeps the
 * surface and the flip setting, since no graph renders.
 */
package com.google.mediapipe.framework;

public final class SurfaceOutput {
    public final String streamName;
    public Object surface;
    public boolean flipY;

    public SurfaceOutput(String streamName) {
        this.streamName = streamName;
    }

    /** setFlipY(true). */
    public void a() {
        flipY = true;
    }

    /** setSurface; null detaches it. */
    public void b(Object surface) {
        this.surface = surface;
    }
}
