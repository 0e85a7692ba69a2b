/*
 * Full-screen callback attached to the app-open ad just before it is shown. c() sets the shared
 * showing flag. a() clears the held ad and the flag, starts a fetch with no callback and stamps
 * lastDismissTime, which AppOpenManager.onStart compares against its 30-second window. b() does
 * nothing.
 */
package com.lorsavo.pictool.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void a() {
        AppOpenManager appOpenManager = AppOpenManager.INSTANCE;
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd(null);
        AppOpenManager.lastDismissTime = System.currentTimeMillis();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void b(AdError adError) {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void c() {
        AppOpenManager.isShowingAd = true;
    }
}
