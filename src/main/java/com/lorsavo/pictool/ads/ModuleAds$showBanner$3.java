/*
 * Lifecycle observer bound to one banner AdView: on ON_DESTROY it reads the view's client, calls
 * A() on its inner manager when one is present, and logs rather than throws if that remote call
 * fails.
 */
package com.lorsavo.pictool.ads;

import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.zzbs;
import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.internal.ads.zzcfi;

public final class ModuleAds$showBanner$3 implements LifecycleObserver {
    public final AdView $adView;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destory() {
        zzdu client = this.$adView.a;
        try {
            zzbs adManager = client.i;
            // A null manager means there is nothing to call, so the destroy step does nothing
            // then.
            if (adManager != null) {
                adManager.A();
            }
        } catch (RemoteException e) {
            zzcfi.i("#007 Could not call remote method.", e);
        }
    }

    public ModuleAds$showBanner$3(AdView var1) {
        this.$adView = var1;
    }
}
