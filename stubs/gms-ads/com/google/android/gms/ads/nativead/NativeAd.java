package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

/**
 * Stand-in for the Google Mobile Ads SDK NativeAd: a destroy, b advertiser, g price, h response
 * info, j store. The stand-in loader never delivers one.
 */
public abstract class NativeAd {
    public abstract void a();

    public abstract String b();

    public abstract String g();

    public abstract ResponseInfo h();

    public abstract String j();

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public interface OnNativeAdLoadedListener {
        void a(NativeAd nativeAd);
    }
}
