package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Google Mobile Ads stand-in: every load is answered, on the main thread and after
 * the call returns (as the SDK does), with the no-fill error.
 */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static void answer(AdLoadCallback callback) {
        MAIN.post(() -> callback.a(LoadAdError.noFill()));
    }

    public static void answer(AdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.g(LoadAdError.noFill()));
        }
    }
}
