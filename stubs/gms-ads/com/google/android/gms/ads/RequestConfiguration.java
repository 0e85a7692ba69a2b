package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK RequestConfiguration: a = tag for child-directed
 * treatment, b = tag for under age of consent; -1 means unspecified.
 */
public final class RequestConfiguration {
    public static final int TAG_UNSPECIFIED = -1;
    public final int a;
    public final int b;

    public RequestConfiguration(int childDirected, int underAgeOfConsent) {
        this.a = childDirected;
        this.b = underAgeOfConsent;
    }
}
