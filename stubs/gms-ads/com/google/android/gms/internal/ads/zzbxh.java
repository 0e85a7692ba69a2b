package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK native-ad listener wrapper registered on an ad loader.
 */
public final class zzbxh {
}
