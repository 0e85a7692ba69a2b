/*
 * Places a banner for AdMob (adType 0) or Audience Network (adType 1) into a ViewGroup, and binds
 * native ads to TemplateViews. showBanner wraps each network's listener around one AdEventCallback
 * that reports click, impression, load and error analytics tagged with adType. After an error it
 * can retry once on the other network. bindTemplateView either hands a ready native ad to the view
 * or registers the view with AdNativeManager to wait for one.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import analytics.Analytics;

import kotlin.collections.MapsKt;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.ads.AdNativeManager;
import com.lorsavo.pictool.ads.ModuleAds$showBanner$3;
import com.lorsavo.pictool.ads.ModuleAds$showBanner$4;
import com.lorsavo.pictool.model.AdData;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import events.AdEventCallback;

import java.lang.ref.WeakReference;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import util.Utils;

public final class BannerAds {
  public static final void showBanner(ViewGroup viewGroup, Integer adType, String placement, Boolean fallback) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
    // A null adType does nothing at all. Any value other than 0 or 1 builds the callback but adds
    // no view.
    if (adType != null) {
      AdEventCallback callback = new AdEventCallback() {

        @Override // events.AdEventCallback
        public final void onClick() {
          Analytics.instance.logEvent("ADS_CLICK", MapsKt.mapOf(new Pair("adType", adType)));
        }

        @Override // events.AdEventCallback
        public final void onImpression() {
          Analytics.instance.logEvent("ADS_IMPRESSION", MapsKt.mapOf(new Pair("adType", adType)));
        }

        @Override // events.AdEventCallback
        public final void onLoaded() {
          Analytics.instance.logEvent("ADS_LOADED", MapsKt.mapOf(new Pair("adType", adType)));
        }

        @Override // events.AdEventCallback
        public final void onError(Object obj) {
          Intrinsics.checkNotNullParameter(obj, "error");
          Analytics.instance.logEvent("ADS_ERROR", MapsKt.mapOf(new Pair("adType", adType), new Pair("error", obj.toString())));
          AppLogger.info(obj.toString());
          // Only a fallback of TRUE triggers a retry; null or FALSE stops after the error is
          // logged.
          if (Intrinsics.areEqual(fallback, Boolean.TRUE)) {
            Analytics.instance.logEvent("ADS_ERROR_FALLBACK", MapsKt.mapOf(new Pair("adType", adType)));
            Integer failedType = adType;
            AdsManager adsManager = AdsManager.instance;
            int i = 0;
            // Retry once with the other ad network.
            if (failedType != null && failedType.intValue() == 0) {
              i = 1;
            }
            BannerAds.showBanner(viewGroup, Integer.valueOf(i), placement, false);
          }
        }
      };
      AdsManager adsManager = AdsManager.instance;
      Context context = viewGroup.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
      int intValue = adType.intValue();
      if (intValue == 0) {
        AdView adView = new AdView(context);
        adView.setAdListener(new AdmobListener(callback));
        adView.setAdUnitId(context.getString(R.string.admob_banner_id));
        adView.setAdSize(AdSize.n);
        viewGroup.addView(adView);
        adView.a(new AdRequest(new AdRequest.Builder()));
        // The observer is tied to the base activity's lifecycle and receives this AdView; the
        // Audience Network branch does the same with its own view.
        Utils.getBaseActivity(context).getLifecycle().addObserver(new ModuleAds$showBanner$3(adView));
      } else if (intValue == 1) {
        // Unlike the AdMob branch, this constructor takes the base activity rather than the
        // ViewGroup's context.
        com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(Utils.getBaseActivity(context), context.getString(R.string.facebook_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        viewGroup.addView(adView2);
        adView2.loadAd(adView2.buildLoadAdConfig().withAdListener(new FacebookBannerListener(callback)).build_2());
        Utils.getBaseActivity(context).getLifecycle().addObserver(new ModuleAds$showBanner$4(adView2));
      }
    }
  }

  public static final void bindTemplateView(TemplateView templateView, AdData adData, Boolean keepVisible) {
    Intrinsics.checkNotNullParameter(templateView, "templateView");
    if (!Intrinsics.areEqual(keepVisible, Boolean.TRUE)) {
      templateView.setVisibility(View.GONE);
    }
    // A null adData ends with the view hidden even when keepVisible is TRUE.
    if (adData != null) {
      templateView.setVisibility(View.VISIBLE);
      templateView.adData = adData;
      if (adData.getNativeAds() != null) {
        templateView.setNativeAd(adData.getNativeAds());
      } else {
        // No ad yet: register the view so it is filled once an ad loads.
        AdNativeManager adNativeManager = AdNativeManager.INSTANCE;
        // The WeakReference lets the manager's list hold the view without keeping it from being
        // garbage collected.
        AdNativeManager.templateViews.add(new WeakReference(templateView));
        adNativeManager.showNextAd();
      }
    } else {
      templateView.setVisibility(View.GONE);
    }
  }
}
