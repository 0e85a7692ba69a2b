package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Google Mobile Ads SDK native-ad listener wrapper registered on an ad loader.
 */
public final class zzbxh {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbxh(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
