package com.google.android.gms.internal.ads;

import android.content.Context;

import adflags.AdFlagKey;

/**
 * Stand-in for the Google Mobile Ads SDK flag set: K7 (initialize on a background thread) and L7
 * (load app-open ads on a background thread), both off; c(ctx) loads the flags (the stand-in has
 * only these defaults).
 */
public final class zzbhz {
    public static final AdFlagKey K7 = new AdFlagKey("gads:init:init_on_bg_thread", Boolean.FALSE);
    public static final AdFlagKey L7 = new AdFlagKey("gads:app_open_ad_load_on_bg_thread", Boolean.FALSE);
    public static void c(Context context) {
    }
}
