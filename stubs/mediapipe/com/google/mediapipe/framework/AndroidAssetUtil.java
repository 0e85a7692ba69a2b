/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No calculator runs: Graph hands each frame on unchanged, so no face is ever found.
 */
package com.google.mediapipe.framework;

import android.content.Context;

public final class AndroidAssetUtil {
    private AndroidAssetUtil() {}

    /** Hands the asset manager to the native side; here it only reports success. */
    public static boolean a(Context context) {
        return context != null;
    }
}
