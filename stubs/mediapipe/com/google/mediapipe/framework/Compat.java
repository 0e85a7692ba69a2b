/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No graph runs here, so no packet ever arrives; the classes exist so the face code runs.
 */
package com.google.mediapipe.framework;

public final class Compat {
    private Compat() {}

    /** The EGL context current on this thread; 0 = none (there is no native EGL here). */
    public static long getCurrentNativeEGLContext() {
        return 0L;
    }
}
