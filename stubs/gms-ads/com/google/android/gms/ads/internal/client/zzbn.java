package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK ad loader: t4 loads, h() tells whether a load is in
 * flight. Every load ends in the no-fill error, given to the loader's AdListener.
 */
public final class zzbn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String adUnitId;
    private final zzg adListener;
    private boolean loading;

    zzbn(String adUnitId, zzg adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public boolean h() throws RemoteException {
        return loading;
    }

    public void t4(zzl request, int count) throws RemoteException {
        loading = true;
        MAIN.post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.a.g(LoadAdError.noFill());
            }
        });
    }
}
