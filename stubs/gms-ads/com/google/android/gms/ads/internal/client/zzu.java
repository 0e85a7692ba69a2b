package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the Google Mobile Ads SDK adapter response data: the adapter class name (a) and the
 * latency in milliseconds (b).
 */
public final class zzu {
    public final String a;
    public final long b;

    public zzu(String adapterClassName, long latencyMillis) {
        this.a = adapterClassName;
        this.b = latencyMillis;
    }
}
