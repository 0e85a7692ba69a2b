package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK internal future callback: g receives the result, i the failure.
 */
public interface zzfuy<V> {
    void g(V result);

    void i(Throwable t);
}
