/*
 * Adapts Audience Network banner callbacks to AdEventCallback, writing a debug log line for each
 * event before forwarding it. Errors are written through AppLogger.logger with the error code and
 * message, then forwarded.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import events.AdEventCallback;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookBannerListener implements AdListener {
  /**
   * Calls are not null-checked, so the callback must be non-null.
   */
  public final AdEventCallback listener;

  public FacebookBannerListener(AdEventCallback adEventCallback) {
    this.listener = adEventCallback;
  }

  @Override // com.facebook.ads.AdListener
  public final void onAdClicked(Ad ad) {
    AppLogger.debug("ADNW_DEBUG_LOGGER: onAdClicked");
    this.listener.onClick();
  }

  @Override // com.facebook.ads.AdListener
  public final void onAdLoaded(Ad ad) {
    AppLogger.debug("ADNW_DEBUG_LOGGER: onAdLoaded");
    this.listener.onLoaded();
  }

  @Override // com.facebook.ads.AdListener
  public final void onLoggingImpression(Ad ad) {
    AppLogger.debug("ADNW_DEBUG_LOGGER: onLoggingImpression");
    this.listener.onImpression();
  }

  @Override // com.facebook.ads.AdListener
  public final void onError(Ad ad, AdError adError) {
    Intrinsics.checkNotNullParameter(adError, "p1");
    String str = "ADNW_DEBUG_LOGGER: " + adError.getErrorCode() + ' ' + adError.getErrorMessage();
    // AdErrors go through AppLogger.init and then AppLogger.logger directly, rather than through
    // the debug helper used for the other events.
    AppLogger.init();
    AppLogger.logger.log(6, str);
    this.listener.onError(adError);
  }
}
