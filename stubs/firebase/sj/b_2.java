/*
 * Writes the settings to the metadata client when called.
 */
package sj;

import java.util.concurrent.Callable;

/**
 * Stand-in for FirebaseRemoteConfig.setConfigSettingsAsync's task: stores the settings.
 */
public final class b_2 implements Callable<Void> {
    private final c_2 remoteConfig;
    private final h_2 settings;

    public b_2(c_2 remoteConfig, h_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.h.setConfigSettings(settings);
        return null;
    }
}
