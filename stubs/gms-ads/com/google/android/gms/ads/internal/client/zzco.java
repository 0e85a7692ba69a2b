package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import adsettings.SettingsListener;

import com.google.android.gms.internal.ads.zzbtx;

/**
 * Stand-in for the Google Mobile Ads SDK client the settings manager talks to: G0 registers the
 * adapter-initialization listener, V2 the adapter creator, G1 the request configuration; k()
 * initializes and reports completion to the listener.
 */
public final class zzco {
    public final Context context;
    private SettingsListener listener;
    public zzbtx adapterCreator;
    public zzez requestConfiguration;

    zzco(Context context) {
        this.context = context;
    }

    public void G0(SettingsListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void V2(zzbtx adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void G1(zzez requestConfiguration) throws RemoteException {
        this.requestConfiguration = requestConfiguration;
    }

    public void k() throws RemoteException {
        if (listener != null) {
            listener.a();
        }
    }
}
