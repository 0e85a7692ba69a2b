package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK runnable that initializes the settings manager on the
 * second background executor.
 */
public final class zzdx implements Runnable {
    private final zzed settingManager;
    private final Context context;

    public zzdx(zzed settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.d(context);
    }
}
