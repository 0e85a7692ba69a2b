/*
 * Logs the string form of initializationStatus.a() once the AdMob SDK reports that initialization
 * is complete. Every caller shares the one static instance, which holds no state.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.AppLogger;

public final class AdmobInitListener implements OnInitializationCompleteListener {
  public static final AdmobInitListener instance = new AdmobInitListener();

  @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
  public final void a(InitializationStatus initializationStatus) {
    AppLogger.info(initializationStatus.a().toString());
  }
}
