package adconfig;

import com.lorsavo.pictool.setting.model.AppConfig;

import app.remote.RemoteConfigInit;

/**
 * The remote switch for interstitial ads; off until the remote config says otherwise.
 */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isAdEnabled() {
        AppConfig config = RemoteConfigInit.appConfig;
        return config != null && config.getAdsShowInterstitial1();
    }
}
