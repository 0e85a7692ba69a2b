/*
 * Process-wide holder for a single app-open ad, driven by lifecycle events. The static initializer
 * reads the ad unit id and registers the singleton for activity callbacks, which track
 * currentActivity, and for process lifecycle, whose onStart may show the ad. fetchAd reuses a
 * still-valid ad or starts a new load whose callback fills appOpenAd and loadTime.
 * showAdIfAvailable shows that ad on currentActivity or else fetches again, and the full-screen
 * callback clears it on dismissal and fetches the next. All state is static and shared with
 * AppOpenLoadCallback and AppOpenFullScreenCallback.
 */
package com.lorsavo.pictool.ads;

import appcontext.AppContextHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.remote.RemoteConfigInit;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.setting.model.AppConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.zzb;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbco;
import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzcex;

import callback.AdEventCallback;

import java.util.Date;

import logging.AppLogger;

@SuppressLint({"StaticFieldLeak"})
public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    // Set by AppOpenLoadCallback on success and cleared on dismissal; null means there is nothing
    // to show.
    public static AppOpenAd appOpenAd;
    // True from the full-screen callback's c() until its a(); a second show is blocked while it
    // holds.
    public static boolean isShowingAd;
    // Cleared when any activity is destroyed, so nothing is shown until another activity starts or
    // resumes.
    public static Activity currentActivity;
    public static long loadTime;
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static long lastDismissTime;
    public static final AppOpenManager INSTANCE = new AppOpenManager();
    // One-shot flag: the next activity resume shows the ad and resets it.
    public static boolean showOnResume;
    public static boolean skipStartShow;
    public static final String adUnitId;

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Shows only when remote config allows open ads and the last dismissal was under 30 s ago:
        // dismissed at t, foregrounded at t+20 s shows, at t+40 s does not. With lastDismissTime
        // still 0 the difference is the full epoch time, so nothing shows before a first
        // dismissal.
        if (!skipStartShow) {
            AppConfig config = RemoteConfigInit.appConfig;
            if (config != null && config.getShowOpenAds() && System.currentTimeMillis() - lastDismissTime < 30000L) {
                showAdIfAvailable();
            }
        }
    }

    // A loaded ad expires after four hours
    public final boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    public final void fetchAd(AdEventCallback callback) {
        // A valid ad is handed straight to the caller and no request is made.
        if (this.isAdAvailable()) {
            if (callback != null) {
                callback.onAdLoaded(appOpenAd);
            }
            return;
        }
        // The static field holds the latest caller's callback; an earlier request keeps the object
        // it was given.
        AppOpenManager.loadCallback = new AppOpenLoadCallback(callback);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        Context context = AppContextHolder.context;
        String unitId = adUnitId;
        AppOpenAd.AppOpenAdLoadCallback currentCallback = loadCallback;
        Preconditions.checkNotEmpty(unitId, "adUnitId cannot be null.");
        // Must run on the main thread, otherwise Preconditions throws.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zzbhz.c(context);
        // Depending on two SDK flags the load is either posted to an executor or started directly
        // here; both paths get the same context, unit id, request and callback.
        if ((Boolean) zzbjn.d.e()) {
            if ((Boolean) zzay.d.c.a(zzbhz.L7)) {
                zzcex.b.execute(new zzb(context, unitId, request, currentCallback));
                return;
            }
        }
        new zzbco(context, unitId, request.a, 1, currentCallback).a();
    }

    public final void showAdIfAvailable() {
        // If currentActivity is null the callback is still attached but nothing is shown and no
        // fetch starts.
        if (!isShowingAd && this.isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback());
            Activity activity = currentActivity;
            AppLogger.log("AppOpenManager", "activity_name" + (activity != null ? activity.getClass().getName() : null));
            Activity target = currentActivity;
            if (target != null) {
                appOpenAd.a(target);
            }
        } else {
            // Either an ad is already on screen or none is valid, so a fetch starts for a later
            // call to show.
            AppLogger.log("AppOpenManager", "Can not show ad.");
            this.fetchAd(null);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (!showOnResume) {
            return;
        }
        // Cleared before showing so that a later resume does not show again.
        showOnResume = false;
        this.showAdIfAvailable();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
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

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    private AppOpenManager() {
    }

    static {
        // Runs on first access to INSTANCE; AppContextHolder.context must be the Application for
        // the cast below.
        String unitId = AppContextHolder.context.getString(R.string.admob_open_app);
        adUnitId = unitId;
        ((Application) AppContextHolder.context).registerActivityLifecycleCallbacks(INSTANCE);
        // Process-level start events are what call onStart above.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
    }
}
