package com.google.android.gms.ads.internal.util;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK verbose logger; k logs a message.
 */
public final class zze {
    public static void k(String message) {
        Log.v("Ads", message);
    }
}
