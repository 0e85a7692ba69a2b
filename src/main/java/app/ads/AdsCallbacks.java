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
import com.facebook.internal.a0_2;
import com.facebook.internal.s;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import crashreport.FilePayload;

import encoding.ReportEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import logging.AppLogger;

import report.ReportJsonTransform;

import settings.FeatureState;

import kotlin.Pair;

/**
 * One class fills four unrelated callback roles, and each static instance is named for the role it
 * serves.
 */
public final class AdsCallbacks implements NativeAd.OnNativeAdLoadedListener, s.a_2, Bundleable.Creator, ReportJsonTransform.ObjectParser {
  public static final AdsCallbacks adLoadedInstance = new AdsCallbacks();
  public static final AdsCallbacks jsonParserInstance = new AdsCallbacks();
  public static final AdsCallbacks bundleParserInstance = new AdsCallbacks();
  public static final AdsCallbacks facebookLogInstance = new AdsCallbacks();

  @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
  public final void a(NativeAd nativeAd) {
    AdNativeManager adNativeManager = AdNativeManager.instance;
    // The ad goes into the shared pool before assignAds runs, so the new ad is available to hand
    // out.
    AdNativeManager.nativeAds.add(nativeAd);
    AdNativeManager.instance.assignAds();
    AppLogger.info("load ads succ:" + nativeAd.g() + " " + nativeAd.j() + " " + nativeAd.b());
    String price = nativeAd.g();
    String store = nativeAd.j();
    String advertiser = nativeAd.b();
    ResponseInfo responseInfo = nativeAd.h();
    // Latency stays null when there is no response info or adapter list, or the list is empty. The
    // event is still logged, with null values.
    Long responseLatency = null;
    String responseId = responseInfo != null ? responseInfo.a() : null;
    ResponseInfo latencyInfo = nativeAd.h();
    if (latencyInfo != null) {
      ArrayList adapterResponses = latencyInfo.b;
      if (adapterResponses != null) {
        // Only the first adapter response supplies the latency.
        AdapterResponseInfo adapterResponse = (AdapterResponseInfo) CollectionsKt.firstOrNull(adapterResponses);
        if (adapterResponse != null) {
          responseLatency = adapterResponse.a.b;
        }
      }
    }
    Analytics.instance.logEvent("ADS_NATIVE_LOAD", MapsKt.mapOf(new Pair("price", price), new Pair("store", store), new Pair("advertiser", advertiser), new Pair("responseId", responseId), new Pair("responseLatency", responseLatency)));
  }

  @Override
  public final Object parse(JsonReader jsonReader) throws IOException {
    ReportEncoder encoder = ReportJsonTransform.encoder;
    FilePayload.Builder builder = new FilePayload.Builder();
    // Reads one JSON object. Keys other than filename and contents are skipped, and a missing key
    // leaves that builder field unset.
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      String nextName = jsonReader.nextName();
      Objects.requireNonNull(nextName);
      if (!nextName.equals("filename")) {
        if (!nextName.equals("contents")) {
          jsonReader.skipValue();
        } else {
          // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException out of
          // parse.
          builder.setContents(Base64.decode(jsonReader.nextString(), 2));
        }
      } else {
        builder.setFilename(jsonReader.nextString());
      }
    }
    jsonReader.endObject();
    return builder.build();
  }

  @Override
  public final Bundleable fromBundle(Bundle bundle) {
    // Keys 0 to 2 are ints that default to -1 when absent. Key 3 is a byte array that is null when
    // absent.
    return new ColorInfo(bundle.getInt(Util.intToStringMaxRadix(0), -1), bundle.getInt(Util.intToStringMaxRadix(1), -1), bundle.getInt(Util.intToStringMaxRadix(2), -1), bundle.getByteArray(Util.intToStringMaxRadix(3)));
  }

  @Override
  public final void g(boolean enabled) {
    FeatureState featureState = FeatureState.instance;
    // Registers the observer only when enabled and t_2 is not tracked by CrashShield. Any
    // throwable is reported against t_2 instead of propagating.
    if (enabled && !CrashShield.isTracked(t_2.class)) {
      try {
        a0_2 instance = a0_2.a;
        com.facebook.appevents.s observer = new com.facebook.appevents.s();
        a0_2.e.add(observer);
        a0_2.c();
      } catch (Throwable th) {
        CrashShield.reportCrash(th, t_2.class);
      }
    }
  }
}
