package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzu;

/**
 * Stand-in for the Google Mobile Ads SDK AdapterResponseInfo; a holds the adapter's response data
 * (a.b = latency in milliseconds).
 */
public final class AdapterResponseInfo {
    public final zzu a;

    public AdapterResponseInfo(zzu data) {
        this.a = data;
    }
}
