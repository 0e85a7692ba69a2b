package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK banner ad manager; A() destroys it.
 */
public interface zzbs {
    void A() throws RemoteException;
}
