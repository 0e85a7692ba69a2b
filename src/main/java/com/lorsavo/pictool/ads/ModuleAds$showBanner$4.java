/*
 * Lifecycle observer bound to one com.facebook.ads AdView that calls destroy() on it when the
 * observed lifecycle reaches ON_DESTROY.
 */
package com.lorsavo.pictool.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.ads.AdView;

public final class ModuleAds$showBanner$4 implements LifecycleObserver {
    public final com.facebook.ads.AdView $adView;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destory() {
        this.$adView.destroy();
    }

    public ModuleAds$showBanner$4(com.facebook.ads.AdView var1) {
        this.$adView = var1;
    }
}
