package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK client-side flag; e() gives its value.
 */
public final class zzbjb {
    private final Object value;

    public zzbjb(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
