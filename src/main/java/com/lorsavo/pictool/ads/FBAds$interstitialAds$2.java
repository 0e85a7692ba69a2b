/*
 * Lifecycle observer whose only effect is to set FBAds.loaded back to false when the observed
 * lifecycle is destroyed, so the flag does not stay true after that owner is gone; every other
 * lifecycle event is ignored.
 */
package com.lorsavo.pictool.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import fbads.FBAds;

public final class FBAds$interstitialAds$2 implements DefaultLifecycleObserver {

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        FBAds.loaded = false;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
