/*
 * Routes an interstitial request to AdMob (adType 0, delegated to InterstitialAdManager) or to
 * Audience Network (adType 1, handled here); any other adType does nothing. The Audience Network
 * path keeps one InterstitialAd and a requestShow flag in FacebookInterstitialState, shared with
 * FacebookInterstitialListener. A request that finds no loaded ad starts a load, and unless
 * preloadOnly is set, it sets requestShow so the listener shows the ad when it arrives.
 */
package app.ads;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.ads.FBAds$interstitialAds$2;
import com.facebook.ads.InterstitialAd;

import events.AdEventCallback;

import interstitial.FacebookInterstitialState;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

public final class AdsManager {
  public static final AdsManager instance = new AdsManager();
  /**
   * These keywords are added to every AdMob interstitial request that InterstitialAdManager
   * builds.
   */
  public static final ArrayList interstitialKeywords = (ArrayList) CollectionsKt.arrayListOf(new String[]{"money", "weather", "toy"});

  // Each set bit in mask makes the matching argument fall back to its default.
  public static void showInterstitialForType(Context context, int adType, boolean preloadOnly, AdEventCallback adEventCallback, int mask) {
    // Example: mask 6 sets bits 2 and 4, so the call becomes adType 0 with preloadOnly false, an
    // AdMob request that is not preload-only. Bit 16 drops the callback.
    if ((mask & 2) != 0) {
      adType = 0;
    }
    if ((mask & 4) != 0) {
      preloadOnly = false;
    }
    List keywords = CollectionsKt.emptyList();
    if ((mask & 16) != 0) {
      adEventCallback = null;
    }
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(keywords, "keywords");
    if (adType == 0) {
      InterstitialAdManager.showInterstitial(context, preloadOnly, adEventCallback);
    } else if (adType == 1) {
      // The ad is created once and then reused, so later calls reload or show the same shared
      // object.
      if (FacebookInterstitialState.mInterstitialAd == null) {
        FacebookInterstitialState.mInterstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_inter_id));
      }
      FacebookInterstitialListener facebookInterstitialListener = new FacebookInterstitialListener(adEventCallback);
      InterstitialAd interstitialAd = FacebookInterstitialState.mInterstitialAd;
      if (interstitialAd == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        throw null;
      } else if (!interstitialAd.isAdLoaded()) {
        FacebookInterstitialState.requestShow = false;
        InterstitialAd interstitialAd2 = FacebookInterstitialState.mInterstitialAd;
        if (interstitialAd2 != null) {
          // The listener built above reaches the SDK only through this load call, so when an ad is
          // already loaded this call's adEventCallback gets no events.
          interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build_2());
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
          throw null;
        }
      }
      if (!preloadOnly) {
        InterstitialAd interstitialAd3 = FacebookInterstitialState.mInterstitialAd;
        if (interstitialAd3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
          throw null;
        } else if (interstitialAd3.isAdLoaded()) {
          InterstitialAd interstitialAd4 = FacebookInterstitialState.mInterstitialAd;
          if (interstitialAd4 != null) {
            interstitialAd4.show();
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
          }
        } else {
          // Show as soon as the pending load completes.
          FacebookInterstitialState.requestShow = true;
        }
        // The observer is added on every call that is not preload-only, whether the ad was shown
        // at once or deferred.
        Utils.getBaseActivity(context).getLifecycle().addObserver(new FBAds$interstitialAds$2());
      }
    }
  }
}
