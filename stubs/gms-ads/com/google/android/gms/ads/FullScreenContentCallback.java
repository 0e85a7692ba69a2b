package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK FullScreenContentCallback, under both the names the Java
 * callers override (a dismissed, b failed to show, c showed) and the SDK's names the Kotlin
 * callers override. The stand-in never shows an ad, so none is called.
 */
public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b(AdError adError) {
    }

    public void c() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
