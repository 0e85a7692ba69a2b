/*
 * Serves as both the native-ad load listener and a Bundleable creator, and the two roles share no
 * state. On each loaded native ad it queues the ad in AdNativeManager.nativeAds, asks the manager
 * to show the next ad, and reports an ADS_NATIVE_LOAD analytics event built from the ad's response
 * data. Separately, fromBundle rebuilds a ColorInfo from four indexed bundle entries.
 */
package app.ads;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import analytics.Analytics;

import app.crash.CrashShield;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.ColorInfo;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.lorsavo.pictool.ads.AdNativeManager;
import com.facebook.appevents.t_2;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import logging.AppLogger;

import kotlin.Pair;

/**
 * One class fills two unrelated callback roles, and each static instance is named for the role it
 * serves.
 */
public final class AdsCallbacks implements NativeAd.OnNativeAdLoadedListener, Bundleable.Creator {
  /**
   * All four instances are stateless, so any one of them behaves the same in either role.
   */
  public static final AdsCallbacks adLoadedInstance = new AdsCallbacks();
  public static final AdsCallbacks jsonParserInstance = new AdsCallbacks();
  public static final AdsCallbacks bundleParserInstance = new AdsCallbacks();
  public static final AdsCallbacks facebookLogInstance = new AdsCallbacks();

  @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
  public final void a(NativeAd nativeAd) {
    AdNativeManager adNativeManager = AdNativeManager.INSTANCE;
    // The ad is queued before showNextAd is called, so that call already has it in the list.
    AdNativeManager.nativeAds.add(nativeAd);
    AdNativeManager.INSTANCE.showNextAd();
    AppLogger.info("load ads succ:" + nativeAd.g() + " " + nativeAd.j() + " " + nativeAd.b());
    String price = nativeAd.g();
    String store = nativeAd.j();
    String advertiser = nativeAd.b();
    ResponseInfo responseInfo = nativeAd.h();
    Long responseLatency = null;
    // responseId and responseLatency stay null when the ad has no response info. Latency also
    // stays null when the adapter list is null or empty, because firstOrNull returns null for an
    // empty list.
    String responseId = responseInfo != null ? responseInfo.a() : null;
    ResponseInfo latencyInfo = nativeAd.h();
    if (latencyInfo != null) {
      ArrayList adapterResponses = latencyInfo.b;
      if (adapterResponses != null) {
        AdapterResponseInfo adapterResponse = (AdapterResponseInfo) CollectionsKt.firstOrNull(adapterResponses);
        if (adapterResponse != null) {
          responseLatency = adapterResponse.a.b;
        }
      }
    }
    // mapOf keeps null values, so the event always carries all five keys, even when some of them
    // are null.
    Analytics.instance.logEvent("ADS_NATIVE_LOAD", MapsKt.mapOf(new Pair("price", price), new Pair("store", store), new Pair("advertiser", advertiser), new Pair("responseId", responseId), new Pair("responseLatency", responseLatency)));
  }

  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    // The keys are the indices 0 to 3 converted by intToStringMaxRadix. Missing int entries
    // default to -1, and a missing byte array entry gives null.
    return new ColorInfo(bundle.getInt(Util.intToStringMaxRadix(0), -1), bundle.getInt(Util.intToStringMaxRadix(1), -1), bundle.getInt(Util.intToStringMaxRadix(2), -1), bundle.getByteArray(Util.intToStringMaxRadix(3)));
  }
}
