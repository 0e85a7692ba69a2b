/*
 * Lifecycle observer that ties one shown native ad to the activity displaying it: when that
 * lifecycle reaches destroy it calls a() on the held ad, and every other event is ignored.
 */
package com.lorsavo.pictool.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdNativeManager$fillAds$1 implements DefaultLifecycleObserver {
    public final NativeAd $ad;

    /**
     * One observer is created per ad shown by showNextAd, so each instance only ever acts on that
     * single ad.
     */
    public AdNativeManager$fillAds$1(NativeAd ad) {
        $ad = ad;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        $ad.a();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
