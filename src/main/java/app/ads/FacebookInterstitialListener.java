/*
 * Receives Audience Network interstitial events, records each one as an analytics event with an
 * _FB suffix, and forwards it to an optional AdEventCallback. On load it also completes a deferred
 * show. When AdsManager has set FacebookInterstitialState.requestShow because no ad was ready, the
 * loaded ad is shown here if it is the shared mInterstitialAd.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import analytics.Analytics;

import kotlin.collections.MapsKt;

import events.AdEventCallback;

import interstitial.FacebookInterstitialState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class FacebookInterstitialListener implements InterstitialAdListener {
  /**
   * May be null, because AdsManager passes the caller's callback, which can be null, straight
   * through; every forward is therefore guarded.
   */
  public final AdEventCallback listener;

  public FacebookInterstitialListener(AdEventCallback adEventCallback) {
    this.listener = adEventCallback;
  }

  @Override // com.facebook.ads.AdListener
  public final void onAdClicked(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    AdEventCallback adEventCallback = this.listener;
    if (adEventCallback != null) {
      adEventCallback.onClick();
    }
    Analytics.instance.logEvent("ADS_INTER_CLICK_FB", null);
  }

  @Override // com.facebook.ads.AdListener
  public final void onAdLoaded(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    // The flag is logged as it stands at load time, so the event records whether this load was a
    // preload or a deferred show.
    Analytics.instance.logEvent("ADS_INTER_LOADED_FB", MapsKt.mapOf(new Pair("requestShow", Boolean.valueOf(FacebookInterstitialState.requestShow))));
    AdEventCallback adEventCallback = this.listener;
    if (adEventCallback != null) {
      adEventCallback.onLoaded();
    }
    // requestShow is not reset after showing; AdsManager clears it before each new load it starts.
    if (FacebookInterstitialState.requestShow) {
      InterstitialAd interstitialAd = FacebookInterstitialState.mInterstitialAd;
      // Throws only when requestShow is set but the shared ad was never created; AdsManager
      // creates the ad before it sets the flag.
      if (interstitialAd == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        throw null;
      } else if (Intrinsics.areEqual(ad, interstitialAd)) {
        InterstitialAd interstitialAd2 = FacebookInterstitialState.mInterstitialAd;
        if (interstitialAd2 != null) {
          interstitialAd2.show();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
          throw null;
        }
      }
    }
  }

  @Override // com.facebook.ads.AdListener
  public final void onLoggingImpression(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Analytics.instance.logEvent("ADS_INTER_IMPRESSION_FB", null);
    AdEventCallback adEventCallback = this.listener;
    if (adEventCallback != null) {
      adEventCallback.onImpression();
    }
  }

  @Override // com.facebook.ads.AdListener
  public final void onError(Ad ad, AdError adError) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(adError, "adError");
    // Analytics get the numeric code and message, while the callback receives the AdError object
    // itself.
    Analytics.instance.logEvent("ADS_INTER_FAIL_FB", MapsKt.mapOf(new Pair("errorCode", Integer.valueOf(adError.getErrorCode())), new Pair("errorMessage", adError.getErrorMessage())));
    AdEventCallback adEventCallback = this.listener;
    if (adEventCallback != null) {
      adEventCallback.onError(adError);
    }
  }

  @Override // com.facebook.ads.InterstitialAdListener
  public final void onInterstitialDisplayed(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Analytics.instance.logEvent("ADS_INTER_OPEN_FB", null);
    AdEventCallback adEventCallback = this.listener;
    if (adEventCallback != null) {
      adEventCallback.onOpened();
    }
  }

  @Override // com.facebook.ads.InterstitialAdListener
  public final void onInterstitialDismissed(Ad ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Analytics.instance.logEvent("ADS_INTER_CLOSE_FB", null);
    AdEventCallback adEventCallback = this.listener;
    if (adEventCallback != null) {
      adEventCallback.onDismissed();
    }
  }
}
