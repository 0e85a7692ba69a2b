package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK factory that turns request data into a request parcel.
 */
public final class zzp {
    public zzl a(Context context, zzdr request) {
        return new zzl(context.getPackageName(), request);
    }
}
