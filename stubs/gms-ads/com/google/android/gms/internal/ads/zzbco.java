package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzdr;

/**
 * Stand-in for the Google Mobile Ads SDK app-open ad loader; a() loads, and the stand-in answers
 * no fill.
 */
public final class zzbco {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public zzbco(Context context, String adUnitId, zzdr request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public void a() {
        NoFill.answer(callback);
    }
}
