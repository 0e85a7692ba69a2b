package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for the Google Mobile Ads SDK parcel that carries a RequestConfiguration to the client.
 */
public final class zzez {
    public final int childDirected;
    public final int underAgeOfConsent;

    public zzez(RequestConfiguration configuration) {
        this.childDirected = configuration.a;
        this.underAgeOfConsent = configuration.b;
    }
}
