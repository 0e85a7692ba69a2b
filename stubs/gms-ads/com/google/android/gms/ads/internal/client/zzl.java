package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the Google Mobile Ads SDK request parcel: the requesting package and the request
 * data.
 */
public final class zzl {
    public final String packageName;
    public final zzdr request;

    public zzl(String packageName, zzdr request) {
        this.packageName = packageName;
        this.request = request;
    }
}
