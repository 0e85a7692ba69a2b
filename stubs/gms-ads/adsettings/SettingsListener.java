package adsettings;

import com.google.android.gms.ads.internal.client.zzed;

/**
 * Stand-in for the Google Mobile Ads SDK listener the settings manager registers with its client;
 * a() is called when the adapters are initialized and completes the manager's initialization.
 */
public final class SettingsListener {
    private final zzed settingManager;

    public SettingsListener(zzed settingManager) {
        this.settingManager = settingManager;
    }

    public void a() {
        settingManager.complete();
    }
}
