package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Google Mobile Ads SDK NativeAdOptions (default options only).
 */
public final class NativeAdOptions {
    public NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
    }
}
