/*
 * Adapts AdMob's AdListener callbacks to the app's AdEventCallback, so BannerAds can drive one
 * callback type for both ad networks. Each of the six overrides forwards to exactly one callback
 * method and adds no logic of its own.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import events.AdEventCallback;

public final class AdmobListener extends AdListener {
  /**
   * Set once in the constructor and never null-checked, so it must be non-null or the first
   * forwarded event throws.
   */
  public final AdEventCallback listener;

  public AdmobListener(AdEventCallback adEventCallback) {
    this.listener = adEventCallback;
  }

  @Override // com.google.android.gms.ads.AdListener
  public final void C() {
    this.listener.onClick();
  }

  @Override // com.google.android.gms.ads.AdListener
  public final void f() {
    this.listener.onDismissed();
  }

  @Override // com.google.android.gms.ads.AdListener
  public final void g(LoadAdError loadAdError) {
    // The LoadAdError object itself is passed on, so receivers get it through onError's plain
    // Object parameter.
    this.listener.onError(loadAdError);
  }

  @Override // com.google.android.gms.ads.AdListener
  public final void h() {
    this.listener.onImpression();
  }

  @Override // com.google.android.gms.ads.AdListener
  public final void k() {
    this.listener.onLoaded();
  }

  @Override // com.google.android.gms.ads.AdListener
  public final void p() {
    this.listener.onOpened();
  }
}
