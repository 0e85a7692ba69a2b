package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbhx;

/**
 * Stand-in for the Google Mobile Ads SDK client registry; d is the instance, c its flag reader.
 */
public final class zzay {
    public static final zzay d = new zzay();
    public final zzbhx c = new zzbhx();
}
