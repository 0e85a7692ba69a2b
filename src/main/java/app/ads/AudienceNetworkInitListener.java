package app.ads;

import android.util.JsonReader;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.internal.s;

import logging.AppLogger;

import report.ReportJsonTransform;

import settings.FeatureState;

/**
 * One class fills three roles, and each static instance is named for the role it serves.
 */
public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener, s.a_2, ReportJsonTransform.ObjectParser {
  public static final AudienceNetworkInitListener instance = new AudienceNetworkInitListener();
  public static final AudienceNetworkInitListener jsonInstance = new AudienceNetworkInitListener();
  public static final AudienceNetworkInitListener parserInstance = new AudienceNetworkInitListener();

  @Override
  public final Object parse(JsonReader jsonReader) {
    return ReportJsonTransform.parseObject(jsonReader);
  }

  @Override
  public final void g(boolean enabled) {
    // Only ever sets the flag to true; a false call leaves an earlier true unchanged.
    if (enabled) {
      FeatureState.featureEnabled = true;
    }
  }

  @Override // com.facebook.ads.AudienceNetworkAds.InitListener
  public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
    // The result is only logged. A failed initialization changes no state here.
    AppLogger.info(android.support.v4.media.b_2.a("ADNW_DEBUG_LOGGER onInitialized:").append(initResult.isSuccess()).append(' ').append(initResult.getMessage()).toString());
  }
}
