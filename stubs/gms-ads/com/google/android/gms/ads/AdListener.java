package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK AdListener, under the member names the app overrides:
 * C clicked, f closed, g failed to load, h impression, k loaded, p opened.
 */
public abstract class AdListener {
    public void C() {
    }

    public void f() {
    }

    public void g(LoadAdError loadAdError) {
    }

    public void h() {
    }

    public void k() {
    }

    public void p() {
    }
}
