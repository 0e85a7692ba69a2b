package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the Google Mobile Ads SDK banner client of an AdView; i is its ad manager, null
 * until an ad is served (the stand-in serves none).
 */
public final class zzdu {
    public zzbs i;
}
