package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads SDK wrapper that carries an AdListener (a) into the loader.
 */
public final class zzg {
    public final AdListener a;

    public zzg(AdListener listener) {
        this.a = listener;
    }
}
