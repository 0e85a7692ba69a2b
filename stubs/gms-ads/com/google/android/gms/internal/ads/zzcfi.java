package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK logger: b debug, e and h error, i warning.
 */
public final class zzcfi {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void i(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
