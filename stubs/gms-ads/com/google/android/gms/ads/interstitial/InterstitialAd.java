package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

/**
 * Stand-in for the Google Mobile Ads SDK InterstitialAd: a(...) loads (never fills: the callback
 * gets the no-fill error), b sets the content callback, d shows.
 */
public abstract class InterstitialAd {
    public static void a(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        NoFill.answer(callback);
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void d(Activity activity);
}
