package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK runnable that initializes the settings manager on a
 * background thread.
 */
public final class zzdw implements Runnable {
    private final zzed settingManager;
    private final Context context;

    public zzdw(zzed settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.d(context);
    }
}
