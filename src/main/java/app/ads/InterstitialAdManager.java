/*
 * Loads and presents AdMob interstitials using a one-slot cache in interstitialAd. A call with
 * preloadOnly true fills the cache and stops. A call with preloadOnly false uses a cached ad if
 * there is one, or loads one and uses it when it arrives. Each used ad is cleared from the cache,
 * and the content callback's c() starts a preload for the next one.
 */
package app.ads;

import android.content.Context;

import analytics.Analytics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.lorsavo.pictool.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import events.AdEventCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import util.Utils;

public final class InterstitialAdManager {
  /**
   * Holds at most one loaded, unused ad; null means the next call must load one.
   */
  public static InterstitialAd interstitialAd;

  public static final void showInterstitial(Context context, boolean preloadOnly, AdEventCallback adEventCallback) {
    Intrinsics.checkNotNullParameter(context, "context");
    FullScreenContentCallback contentCallback = new FullScreenContentCallback() {

      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public final void b(AdError adError) {
      }

      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public final void a() {
        Analytics.instance.logEvent("ADS_INTER_CLOSE", null);
      }

      @Override // com.google.android.gms.ads.FullScreenContentCallback
      public final void c() {
        Analytics.instance.logEvent("ADS_INTER_OPEN", null);
        // Load the next ad without showing it.
        InterstitialAdManager.showInterstitial(context, true, (AdEventCallback) null);
      }
    };
    InterstitialAd currentAd = interstitialAd;
    if (currentAd == null) {
      String string = context.getString(R.string.admob_inter_id);
      AdRequest.Builder builder = new AdRequest.Builder();
      AdsManager adsManager = AdsManager.instance;
      Iterable keywords = AdsManager.interstitialKeywords;
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keywords, 10));
      // Every keyword in AdsManager.interstitialKeywords is passed to builder.a before the request
      // is built.
      for (String keyword : (Iterable<String>) keywords) {
        builder.a(keyword);
        list.add(builder);
      }
      AdRequest build = new AdRequest(builder);
      InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {

        @Override
        public final void b(Object loaded) {
          InterstitialAd loadedAd = (InterstitialAd) loaded;
          InterstitialAdManager.interstitialAd = loadedAd;
          // With preloadOnly true the ad stays cached for a later call. Otherwise it gets the
          // content callback, shownAd.d is called with the base activity, and the cache is cleared
          // before onLoaded fires.
          if (!preloadOnly) {
            loadedAd.b(contentCallback);
            InterstitialAd shownAd = InterstitialAdManager.interstitialAd;
            if (shownAd != null) {
              shownAd.d(Utils.getBaseActivity(context));
            }
            InterstitialAdManager.interstitialAd = null;
            if (adEventCallback != null) {
              adEventCallback.onLoaded();
            }
          }
        }

        @Override
        public final void a(LoadAdError loadAdError) {
          Analytics.instance.logEvent("ADS_INTER_FAIL", MapsKt.mapOf(new Pair("errorCode", loadAdError.a), new Pair("errorMessage", loadAdError.b)));
          // A failed load leaves the cache empty, so the next call tries a fresh load.
          InterstitialAdManager.interstitialAd = null;
          if (adEventCallback != null) {
            adEventCallback.onError(loadAdError);
          }
        }
      };
      InterstitialAd.a(context, string, build, loadCallback);
    } else if (!preloadOnly) {
      currentAd.b(contentCallback);
      InterstitialAd shownAd = interstitialAd;
      if (shownAd != null) {
        shownAd.d(Utils.getBaseActivity(context));
      }
      // Clearing the slot means the next call loads a new ad unless c() has already preloaded one.
      interstitialAd = null;
    }
  }
}
