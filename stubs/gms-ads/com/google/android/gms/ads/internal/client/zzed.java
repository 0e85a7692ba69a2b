package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK settings manager behind MobileAds.initialize, under the
 * member names the app's inlined start-up code uses: b() the instance, a the listener lock, b the
 * queued listeners, c initializing, d initialized, e the setup lock, f the client, g the request
 * configuration; e(ctx) makes the client, d(ctx) initializes, a() the status. Initialization
 * completes at once: the stand-in has no adapters to wait for.
 */
public final class zzed {
    private static zzed instance;
    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public zzco f;
    public RequestConfiguration g = new RequestConfiguration(RequestConfiguration.TAG_UNSPECIFIED, RequestConfiguration.TAG_UNSPECIFIED);

    public static synchronized zzed b() {
        if (instance == null) {
            instance = new zzed();
        }
        return instance;
    }

    public InitializationStatus a() {
        Map<String, String> states = Collections.singletonMap("com.google.android.gms.ads.MobileAds", d ? "READY" : "NOT_READY");
        return () -> states;
    }

    public void e(Context context) throws RemoteException {
        if (f == null) {
            f = new zzco(context.getApplicationContext());
        }
    }

    public void d(Context context) {
        try {
            e(context);
            f.k();
        } catch (RemoteException e) {
            android.util.Log.w("Ads", "MobileAdsSettingManager initialization failed", e);
        }
    }

    /** Called when the client reports its adapters initialized. */
    public void complete() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        InitializationStatus status = a();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
