/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

public final class Compat {
    private Compat() {}

    /** The EGL context current on this thread; 0 = none (there is no native EGL here). */
    public static long getCurrentNativeEGLContext() {
        return 0L;
    }
}
