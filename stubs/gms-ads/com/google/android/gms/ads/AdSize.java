package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK AdSize; n is the 320x50 banner.
 */
public final class AdSize {
    public static final AdSize n = new AdSize(320, 50);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
