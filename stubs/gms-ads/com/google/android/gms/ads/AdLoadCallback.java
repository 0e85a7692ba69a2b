package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK AdLoadCallback: a(error) when a load fails, b(ad) when
 * it succeeds.
 */
public abstract class AdLoadCallback {
    public void a(LoadAdError loadAdError) {
    }

    public void b(Object ad) {
    }
}
