package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK thread-choice flags (a, b: initialization; d: app-open
 * loading), all off, so the work runs on the calling thread.
 */
public final class zzbjn {
    public static final zzbjb a = new zzbjb(Boolean.FALSE);
    public static final zzbjb b = new zzbjb(Boolean.FALSE);
    public static final zzbjb d = new zzbjb(Boolean.FALSE);
}
