/*
 * Keeps a process-wide queue of native ads and hands them out to queued TemplateView slots. A
 * static initializer builds one shared AdLoader from the native ad unit string resource, with a
 * load callback and a failure listener that sends an analytics event. showNextAd takes the first
 * slot whose activity is still alive, binds the first queued ad to it, records the ad in the
 * view's AdData and adds an observer that calls a() on the ad when that activity is destroyed.
 * showNextAd calls loadAds when the queue is empty or drops to two or fewer ads, and loadAds only
 * sends a request when the loader is not already loading.
 */
package com.lorsavo.pictool.ads;

import appcontext.AppContextHolder;

import android.os.RemoteException;

import androidx.activity.ComponentActivity;

import app.viewmodel.BaseActivity;

import analytics.Analytics;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.AdData;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.internal.client.zzg;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbxh;
import com.google.android.gms.internal.ads.zzcfi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import logging.AppLogger;

public final class AdNativeManager {
    public static final AdNativeManager INSTANCE = new AdNativeManager();
    /**
     * Ads waiting to be shown, taken from the front by showNextAd.
     */
    public static final LinkedList<NativeAd> nativeAds = new LinkedList<>();
    /**
     * Slots waiting for an ad, held weakly so a queued view does not keep its activity alive, and
     * taken from the front.
     */
    public static final LinkedList<WeakReference<TemplateView>> templateViews = new LinkedList<>();
    /**
     * Built once and reused for every request, which is what lets loadAds ask it whether a load is
     * already running.
     */
    public static AdLoader adLoader;

    static {
        // Runs on first use of the class, so AppContextHolder.context must already be set by then.
        String adId = AppContextHolder.context.getString(R.string.admob_native_id);
        AdLoader.Builder builder = new AdLoader.Builder(AppContextHolder.context, adId);
        try {
            builder.b.p1(new zzbxh(app.ads.AdsCallbacks.adLoadedInstance));
        } catch (RemoteException e) {
            zzcfi.h("Failed to add google native ad listener", e);
        }
        AdListener listener = new AdListener() {
            @Override
            public final void g(LoadAdError error) {
                AppLogger.printLog("load ads fail: " + error);
                // Five fixed entries; responseId and responseLatency stay null when the error
                // carries no ResponseInfo or no adapter responses.
                Pair[] pairs = new Pair[5];
                pairs[0] = new Pair<>("message", error.b);
                pairs[1] = new Pair<>("code", error.a);
                pairs[2] = new Pair<>("domain", error.c);
                ResponseInfo responseInfo = error.e;
                Long latency = null;
                String responseId = responseInfo != null ? responseInfo.a() : null;
                pairs[3] = new Pair<>("responseId", responseId);
                ResponseInfo info = error.e;
                if (info != null) {
                    ArrayList adapterResponses = info.b;
                    if (adapterResponses != null) {
                        // Only the first adapter's latency is reported; an empty list leaves
                        // latency null.
                        AdapterResponseInfo first = (AdapterResponseInfo) CollectionsKt.firstOrNull(adapterResponses);
                        if (first != null) {
                            latency = first.a.b;
                        }
                    }
                }
                pairs[4] = new Pair<>("responseLatency", latency);
                Analytics.instance.logEvent("ADS_NATIVE_LOAD_FAIL", MapsKt.mapOf(pairs));
            }
        };
        try {
            builder.b.X0(new zzg(listener));
        } catch (RemoteException e) {
            zzcfi.h("Failed to set AdListener.", e);
        }
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        builder.b(new NativeAdOptions(optionsBuilder));
        adLoader = builder.a();
    }

    public final void showNextAd() {
        // With nothing queued no slot is consumed; a load starts and the slots wait for a later
        // call.
        if (nativeAds.isEmpty()) {
            loadAds();
            return;
        }
        TemplateView view = null;
        ComponentActivity activity = null;
        // Skip views whose activity is gone
        while (true) {
            if (templateViews.isEmpty()) {
                break;
            }
            // Each slot is removed as it is checked, so views already collected or whose activity
            // is destroyed or finishing are dropped for good; the first live one ends the loop.
            TemplateView candidate = templateViews.removeFirst().get();
            BaseActivity owner = (BaseActivity) (candidate != null ? candidate.getContext() : null);
            if (owner != null && !owner.isDestroyed() && !owner.isFinishing()) {
                view = candidate;
                activity = owner;
                break;
            }
            activity = owner;
        }
        // No live slot: the ad is not removed and stays at the head of nativeAds for the next
        // call.
        if (view == null) {
            return;
        }
        NativeAd ad = nativeAds.removeFirst();
        view.setNativeAd(ad);
        // An ad already recorded on this view has a() called on it before the new ad is stored, so
        // the view's AdData ends up holding only the latest ad.
        AdData adData = view.adData;
        if (adData != null) {
            NativeAd previous = adData.getNativeAds();
            if (previous != null) {
                previous.a();
            }
        }
        AdData currentData = view.adData;
        if (currentData != null) {
            currentData.setNativeAds(ad);
        }
        AppLogger.printLog("show ads:" + ad.g());
        if (activity != null) {
            androidx.lifecycle.Lifecycle lifecycle = activity.getLifecycle();
            if (lifecycle != null) {
                // One observer per shown ad, so each ad gets a() called when its own activity is
                // destroyed.
                lifecycle.addObserver(new AdNativeManager$fillAds$1(ad));
            }
        }
        // Refill threshold: with four ads queued, showing one leaves three and no load starts; the
        // next show leaves two and triggers loadAds.
        if (nativeAds.size() <= 2) {
            loadAds();
        }
        Analytics.instance.logEvent("ADS_NATIVE_SHOW",
                MapsKt.mapOf(new Pair<>("price", ad.g()), new Pair<>("store", ad.j()), new Pair<>("advertiser", ad.b())));
    }

    public final void loadAds() {
        AdLoader loader = adLoader;
        boolean loading;
        try {
            // If the check throws, loading is treated as false and a new request is still
            // attempted.
            loading = loader.c.h();
        } catch (RemoteException e) {
            zzcfi.h("Failed to check if ad is loading.", e);
            loading = false;
        }
        if (loading) {
            return;
        }
        AppLogger.printLog("load ads:start");
        AdLoader requestLoader = adLoader;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        zzdr requestParcel = request.a();
        try {
            // A failure to send is only logged; nothing is retried and the queue is unchanged.
            requestLoader.c.t4(requestLoader.a.a(requestLoader.b, requestParcel), 4);
        } catch (RemoteException e) {
            zzcfi.e("Failed to load ads.", e);
        }
    }
}
