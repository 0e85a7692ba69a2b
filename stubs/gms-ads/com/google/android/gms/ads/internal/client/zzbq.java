package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzbxh;

/**
 * Stand-in for the Google Mobile Ads SDK ad-loader builder behind AdLoader.Builder: p1 adds the
 * native-ad listener, X0 sets the AdListener, a() builds the loader.
 */
public final class zzbq {
    public final String adUnitId;
    public NativeAdOptions options;
    private zzbxh nativeListener;
    private zzg adListener;

    public zzbq(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void p1(zzbxh listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void X0(zzg listener) throws RemoteException {
        this.adListener = listener;
    }

    public zzbn a() {
        return new zzbn(adUnitId, adListener);
    }
}
