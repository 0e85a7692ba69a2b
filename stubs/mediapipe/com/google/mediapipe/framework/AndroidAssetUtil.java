/*
 * Stand-in for the MediaPipe framework (com.google.mediapipe.framework, native libmediapipe_jni, not
 * served). No graph runs here, so no packet ever arrives; the classes exist so the face code runs.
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
