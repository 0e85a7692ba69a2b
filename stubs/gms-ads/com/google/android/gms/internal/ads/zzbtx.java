package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK mediation adapter creator (the stand-in has no adapters).
 */
public final class zzbtx {
}
