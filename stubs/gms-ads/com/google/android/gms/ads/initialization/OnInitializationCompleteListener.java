package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK OnInitializationCompleteListener; a is the member the app
 * overrides, onInitializationComplete the SDK's name for it.
 */
public interface OnInitializationCompleteListener {
    void a(InitializationStatus initializationStatus);

    default void onInitializationComplete(InitializationStatus initializationStatus) {
        a(initializationStatus);
    }
}
