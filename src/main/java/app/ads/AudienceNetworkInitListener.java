/*
 * Logs the Audience Network SDK's initialization result, writing its success flag and message,
 * separated by a space, after a fixed debug tag.
 */
package app.ads;

import com.facebook.ads.AudienceNetworkAds;

import logging.AppLogger;

/**
 * Each static instance is named for the role it served in the merged class.
 */
public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
  /**
   * The three instances carry no state, so each one logs exactly the same way.
   */
  public static final AudienceNetworkInitListener instance = new AudienceNetworkInitListener();
  public static final AudienceNetworkInitListener jsonInstance = new AudienceNetworkInitListener();
  public static final AudienceNetworkInitListener parserInstance = new AudienceNetworkInitListener();

  @Override // com.facebook.ads.AudienceNetworkAds.InitListener
  public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
    AppLogger.info(android.support.v4.media.b_2.a("ADNW_DEBUG_LOGGER onInitialized:").append(initResult.isSuccess()).append(' ').append(initResult.getMessage()).toString());
  }
}
