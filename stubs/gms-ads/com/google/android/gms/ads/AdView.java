package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzdu;

/**
 * Stand-in for the Google Mobile Ads SDK banner AdView. a(request) loads; the stand-in never
 * fills, so the listener gets the no-fill error and the view stays empty. a is its client state.
 */
public class AdView extends FrameLayout {
    public final zzdu a = new zzdu();
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void a(AdRequest request) {
        NoFill.answer(adListener);
    }
}
