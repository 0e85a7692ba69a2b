package com.lorsavo.pictool.ads;

import androidx.lifecycle.e_2;
import androidx.lifecycle.m;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds one shown native ad and calls its a() when the observed owner is destroyed. All other
 * lifecycle events are ignored.
 */
public final class AdNativeManager$fillAds$1 implements e_2 {
    public final NativeAd $ad;

    public AdNativeManager$fillAds$1(NativeAd ad) {
        $ad = ad;
    }

    @Override
    public final void a(m owner) {}

    @Override
    public final void b() {}

    @Override
    public final void d() {}

    @Override
    public final void onDestroy(m owner) {
        $ad.a();
    }

    @Override
    public final void onStart(m owner) {}

    @Override
    public final void onStop(m owner) {}
}
