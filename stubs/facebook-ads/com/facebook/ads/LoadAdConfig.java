package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Meta Audience Network SDK load configuration (Ad.LoadConfigBuilder ... build)
 * of an AdView or InterstitialAd: the listener to answer. Loading it answers, on the main thread
 * after the call returns, with the no-fill error.
 */
public final class LoadAdConfig {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Ad ad;
    private final AdListener listener;

    LoadAdConfig(Ad ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    void load() {
        if (listener != null) {
            MAIN.post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }

    public static final class Builder {
        private final Ad ad;
        private AdListener listener;

        Builder(Ad ad) {
            this.ad = ad;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build_2() {
            return new LoadAdConfig(ad, listener);
        }
    }
}
