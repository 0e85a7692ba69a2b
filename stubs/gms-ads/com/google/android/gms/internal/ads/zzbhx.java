package com.google.android.gms.internal.ads;

import adflags.AdFlagKey;

/**
 * Stand-in for the Google Mobile Ads SDK flag reader: a(flag) gives the flag's value. The stand-in
 * has no server flags, so each flag has its default.
 */
public final class zzbhx {
    public Object a(AdFlagKey flag) {
        return flag.defaultValue;
    }
}
