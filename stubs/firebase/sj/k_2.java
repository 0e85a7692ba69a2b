package sj;

import yh.e_2;

/**
 * Stand-in for Firebase's RemoteConfigComponent; c() is the app's FirebaseRemoteConfig.
 */
public final class k_2 {
    private final e_2 app;
    private c_2 defaultConfig;

    public k_2(e_2 app) {
        this.app = app;
    }

    public synchronized c_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new c_2(app.a);
        }
        return defaultConfig;
    }
}
