package com.lorsavo.pictool.ads;

import androidx.lifecycle.e_2;
import androidx.lifecycle.m;

import fbads.FBAds;

/**
 * Resets FBAds.loaded when the observed owner is destroyed. All other lifecycle events are
 * ignored.
 */
public final class FBAds$interstitialAds$2 implements e_2 {

    @Override
    public final void onDestroy(m owner) {
        FBAds.loaded = false;
    }

    @Override
    public final void a(m owner) {
    }

    @Override
    public final void onStart(m owner) {
    }

    @Override
    public final void onStop(m owner) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void b() {
    }
}
