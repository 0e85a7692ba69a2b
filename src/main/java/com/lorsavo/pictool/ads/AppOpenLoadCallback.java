/*
 * Load callback for one app-open request, created by AppOpenManager.fetchAd with that caller's
 * optional AdEventCallback. On failure it sends an analytics event with the error text, passes the
 * error code and message on as an Error with an empty third field, and writes a log line. On
 * success it stores the ad and its load time in AppOpenManager's static fields, which
 * isAdAvailable uses for its expiry, then hands the ad to the caller.
 */
package com.lorsavo.pictool.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.collections.MapsKt;

import callback.AdEventCallback;

import java.util.Date;

import kotlin.Pair;

import analytics.Analytics;

import logging.AppLogger;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    /**
     * Null when the fetch had no caller to notify; both paths check it before use.
     */
    public final AdEventCallback callback;

    @Override
    public final void a(LoadAdError loadAdError) {
        String error = loadAdError.toString();
        Analytics.INSTANCE.logEvent("ADS_LOAD_ERROR_OPEN_FAIL", MapsKt.mapOf(new Pair<>("error", error)));
        AdEventCallback callback = this.callback;
        if (callback != null) {
            int code = loadAdError.a;
            String message = loadAdError.b;
            callback.onAdFailed(new com.lorsavo.pictool.lib.network.Error(code, message, ""));
        }

        AppLogger.log("AppOpenManager", "onAppOpenAdLoaded: 加载广告失败，，" + loadAdError);
    }

    @Override
    public final void b(Object loaded) {
        AppOpenAd appOpenAd = (AppOpenAd) loaded;
        AppOpenManager.appOpenAd = appOpenAd;
        AppOpenManager.loadTime = (new Date()).getTime();
        AdEventCallback callback = this.callback;
        if (callback != null) {
            callback.onAdLoaded(appOpenAd);
        }
    }

    public AppOpenLoadCallback(AdEventCallback callback) {
        this.callback = callback;
    }
}
